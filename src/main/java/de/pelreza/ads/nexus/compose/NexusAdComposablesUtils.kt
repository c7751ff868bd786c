/*
 * Turns the content items and ad slots from a DynamicAdsShowingLogic into one list in the same
 * order. Each ad slot gets its own remembered NexusAdState, and content items are wrapped
 * unchanged.
 */
package de.pelreza.ads.nexus.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.compose.util.findActivity

@Composable
fun <E> rememberNexusAdStateList(
    showingLogic: DynamicAdsShowingLogic<E>, adUnit: AdUnit
): List<NexusAdStateListItem> {

    val context = LocalContext.current
    val activity = context.findActivity()

    // The list is built anew on each recomposition. The ad states persist because
    // rememberNexusAdState keeps them in remember slots.
    val list = mutableListOf<NexusAdStateListItem>()
    showingLogic.ForEach {
        when (it) {
            is DynamicAdsShowingLogic.ItemType.AD -> {
                val position = AdPosition.getValue(it.position)
                // An ad slot is left out of the list entirely if its position maps to no
                // AdPosition or if the ordered-card check fails.
                if (position != null && DfpUtils.checkDfpOrderedCardAd(context)) {
                    list += NexusAdStateListItem.Banner(
                        rememberNexusAdState(
                            activity = activity,
                            config = AdFactory.getRemoteAdConfig(adUnit, position),
                        )
                    )
                }
            }

            is DynamicAdsShowingLogic.ItemType.ITEM<*> -> list += NexusAdStateListItem.Item(it.value)
        }
    }

    return list
}
