/*
 * Renders one trending news entry as a tappable block with a 94 dp cropped thumbnail on the left.
 * To its right sit a kicker built from the item's action and total, the title, and a footer with
 * the source name and date time at opposite ends. A tap anywhere on the entry first sends a
 * Tealium interaction event tagged with the card's tracking id and the item's entity type and
 * value. It then starts the activity from the intent that ApiModelUtils builds for that entity. A
 * light-gray divider closes each entry, so consecutive entries in a list stay visually separated.
 */
package de.pelreza.compose.components.trends.tranding.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.pelreza.compose.components.TrendingNewsItemFooter
import de.pelreza.compose.components.TrendingNewsItemKicker
import de.pelreza.compose.components.TrendingNewsItemTitle
import de.pelreza.compose.components.trends.trendingTrackActionLabels
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.model.trends.trending.news.TrendingNewsModelItem
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

@Composable
fun TrendingNewsItem(trendingNewsItem: TrendingNewsModelItem, cardTrackingId: String) {

  val context = LocalContext.current

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .clickable {
        // The event is tracked before the intent is built and started, so the click is recorded
        // even if starting the activity throws. The property takes the form
        // entityType:entityValue.
        TealiumDataLayer
          .buildEvent(InteractionMode.INTERACTIVE)
          .eventCategory(cardTrackingId)
          .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
          .eventProperty("${trendingNewsItem.identifier.entityType}:${trendingNewsItem.identifier.entityValue}")
          .track()

        val intent =
          ApiModelUtils.getIntent(
            context,
            trendingNewsItem.identifier.entityValue,
            trendingNewsItem.identifier.entityType
          )

        // Only CTF items add this extra identifier. For every other item the intent is started
        // without the key.
        if (trendingNewsItem.isCtf) {
          intent.putExtra(
            "de.pelreza.key.extra.CTF_IDENTIFIER_VALUE",
            trendingNewsItem.ctfIdentifierValue
          )
        }
        context.startActivity(intent)
      }) {

    Spacer(modifier = Modifier.height(dist2x))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
      verticalAlignment = Alignment.Top
    ) {

      // An empty photo URL skips ApiModelUtils.resolvePhotoUrl, and AsyncImage receives an empty
      // string as its model.
      val imagePath = if (trendingNewsItem.photoUrl.isNotEmpty()) ApiModelUtils.resolvePhotoUrl(trendingNewsItem.photoUrl) else ""

      Column(modifier = Modifier.fillMaxHeight()) {

        // Shifts the thumbnail down by dist15x relative to the text column beside it.
        Spacer(modifier = Modifier.height(dist15x))

        AsyncImage(
          model = imagePath,
          contentDescription = trendingNewsItem.title,
          modifier = Modifier
            .width(94.dp)
            .height(94.dp)
            .clip(RoundedCornerShape(dist1x)),
          contentScale = ContentScale.Crop
        )
      }

      // Bottom arrangement pushes the kicker, title and footer to the lower edge whenever the
      // column is taller than its content.
      Column(
        modifier = Modifier
          .padding(start = dist2x)
          .fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom
      ) {
        TrendingNewsItemKicker(
          trendingTrackActionLabels(
            context,
            trendingNewsItem.action,
            trendingNewsItem.total
          )
        )

        Spacer(modifier = Modifier.height(dist05x))

        TrendingNewsItemTitle(trendingNewsItem.title)

        Spacer(modifier = Modifier.height(dist2x))

        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top
        ) {

          TrendingNewsItemFooter(trendingNewsItem.sourceName, Modifier)

          // The weighted spacer takes all leftover width, which keeps the source name at the left
          // and pushes the date time to the right end.
          Spacer(modifier = Modifier.weight(1f))

          TrendingNewsItemFooter(trendingNewsItem.dateTime, Modifier)
        }
      }
    }

    Spacer(modifier = Modifier.height(dist2x))

    Divider(color = Color.LightGray, thickness = 1.dp)
  }
}
