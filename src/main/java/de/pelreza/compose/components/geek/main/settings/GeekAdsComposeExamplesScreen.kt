/*
 * Shows a scrolling list with a header, 100 numbered text rows and two inline ad slots, all
 * wrapped in a StickyBannerLayout. Both ad states are remembered up front from the current
 * activity and their own AdConfig. Each slot renders only once its state exposes a non-null type.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdSize
import de.pelreza.ads.AdType
import de.pelreza.ads.AdUnit
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.compose.util.findActivity
import de.pelreza.view.ads.StickyBannerLayout

@Composable
fun GeekAdsComposeExamplesScreen() {
  val context = LocalContext.current
  // The same activity is handed to both remembered ad states.
  val activity = context.findActivity()
  // Gives the labels "Item 0" to "Item 99", so lastIndex is 99.
  val itemsToDisplay = (0..99).map { "Item $it" }
  // Both inline states share unit, type, sizes and margins. They differ only in position, POS_1
  // here and POS_2 below.
  val firstBanner = rememberNexusAdState(
    activity = activity,
    config = AdConfig(
      AdUnit.BANNER_NEWS,
      AdType.BOTH,
      AdPosition.POS_1
    )
      .adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_NATIVE)
      .marginTop(R.dimen.dfp_ad_margin)
      .marginBottom(R.dimen.dfp_ad_margin)
  )
  val secondBanner = rememberNexusAdState(
    activity = activity,
    config = AdConfig(
      AdUnit.BANNER_NEWS,
      AdType.BOTH,
      AdPosition.POS_2
    )
      .adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_NATIVE)
      .marginTop(R.dimen.dfp_ad_margin)
      .marginBottom(R.dimen.dfp_ad_margin)
  )

  // This config repeats secondBanner's settings, including POS_2.
  StickyBannerLayout(
    adConfig = AdConfig(
      AdUnit.BANNER_NEWS,
      AdType.BOTH,
      AdPosition.POS_2
    )
      .adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_NATIVE)
      .marginTop(R.dimen.dfp_ad_margin)
      .marginBottom(R.dimen.dfp_ad_margin)
  ) {
    LazyColumn {
      item {
        Text(
          text = "Some Header",
          modifier = Modifier.padding(16.dp),
          style = MaterialTheme.typography.h6
        )
      }
      // The top ad becomes its own list item only when firstBanner.type is non-null. While it is
      // null, no item is added.
      firstBanner.type?.let { adType ->
        item {
          NexusAdComposable(
            nexusAdStateType = adType,
            modifier = Modifier.fillMaxWidth()
          )
        }
      }
      itemsIndexed(itemsToDisplay) { index, item ->
        Text(
          text = item,
          modifier = Modifier.padding(16.dp),
          style = MaterialTheme.typography.body1
        )
        // The second ad sits inside the item for index 5 ("Item 5"), between its text and its
        // divider, so it scrolls with that row.
        if (index == 5) {
          secondBanner.type?.let { adType ->
            NexusAdComposable(
              nexusAdStateType = adType,
              modifier = Modifier.fillMaxWidth()
            )
          }
        }
        // Every row except index 99 ends with a divider.
        if (index != itemsToDisplay.lastIndex) {
          Divider()
        }
      }
    }
  }
}
