/*
 * Shows a horizontal carousel of news-summary cards, with a title, from the view model's state
 * flow once that state reports success with a non-empty list. The carousel function collects the
 * state, sends one non-interactive "seen" tracking event and builds one card per item. Each card
 * tracks a click through the private helper and then opens the news summary screen for the item's
 * ISIN. Cards are outlined when their id is not saved in Configuration.
 */
package de.pelreza.compose.components.news.summary.carousel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.activity.news.summary.NewsSummaryActivity
import de.pelreza.compose.components.InstrumentLogo
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.theme.grey80
import de.pelreza.compose.theme.textLG
import de.pelreza.compose.theme.textXSBold
import de.pelreza.compose.theme.white
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

@Composable
fun NewsSummaryCarousel(viewModel: NewsSummaryViewModel) {
    val context = LocalContext.current
    // The collected value recomposes this function on every emission, so loading, failure or an
    // empty list leaves nothing in the layout.
    val state = viewModel.newsSummaryState.collectAsState()

    if (state.value.dataState == NetworkDataState.Success) {
        val newsList = state.value.newsList

        if (newsList.isNotEmpty()) {
            // The constant key runs this once each time the non-empty branch enters composition.
            // Later list updates do not re-send it, but an empty list followed by a non-empty one
            // sends the event again.
            LaunchedEffect(true) {
                TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                    .eventPageElementName(TealiumEventAction.SEEN)
                    .eventCategory(TealiumEventCategory.NEWS_SUMMARY_HOMEPAGE_WIDGET)
                    .track()
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Title
                SpacerSM()
                Text(
                    modifier = Modifier
                        .padding(start = dist1x),
                    text = stringResource(R.string.news_summary_homepage_title),
                    color = if (isSystemInDarkTheme()) white else grey80,
                    style = textLG
                )

                SpacerSM()

                // The spacing between items is zero, so the gap after each card comes only from
                // the SpacerSM emitted with it.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // The leading spacer matches the title's start padding of dist1x, so the first
                    // card lines up with the title while the row can still scroll to the screen
                    // edge.
                    item{
                        Spacer(modifier = Modifier.width(dist1x))
                    }
                    // A null content type puts all cards in one reuse pool. Each item is read by
                    // index from the list captured in this composition.
                    items(count = newsList.size,
                        contentType = { null
                        },
                        itemContent = { index ->
                            val item = newsList[index]
                            NewsSummaryCarouselCard(
                                newsSummaryItem = item,
                                onItemClicked = {
                                    tealiumTrackClick(item)
                                    context.startActivity(
                                        NewsSummaryActivity.createIntent(
                                            context = context,
                                            isin = item.product.isin,
                                            showTopAiNews = true
                                        )
                                    )
                                }
                            )

                            SpacerSM()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun NewsSummaryCarouselCard(
    modifier: Modifier = Modifier,
    newsSummaryItem: NewsSummaryItem,
    onItemClicked: (NewsSummaryItem) -> Unit
) {
    Column(
        modifier = modifier.width(100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .width(100.dp)
                .height(70.dp)
                .clickable {
                    // The whole 100 by 70 dp card is the tap target, and it passes its own item
                    // back to the caller.
                    onItemClicked(newsSummaryItem)
                },
            shape = RoundedCornerShape(3.dp),
            backgroundColor = white,
            border = if (!Configuration.isNewsSummaryIdSaved(newsSummaryItem.id)) BorderStroke(
                width = 2.dp,
                color = blueRegular
            ) else null
        ) {
            Box(modifier = Modifier.padding(horizontal = dist25x, vertical = dist1x), contentAlignment = Alignment.TopStart) {
                InstrumentLogo(
                    logoUrl = newsSummaryItem.product.icon.urlCompanyLogoLarge,
                    fallbackUrl = newsSummaryItem.product.icon.urlInstrumentTypeLogo,
                    name = newsSummaryItem.product.name,
                    modifier = Modifier.size(90.dp)
                )
            }
        }

        SpacerXS()
        // Setting minLines and maxLines both to 2 gives every label exactly two lines. One-word
        // names keep the same height as long ones, so the cards in the row stay aligned, and
        // longer names end with an ellipsis.
        Text(
            text = newsSummaryItem.product.name,
            color = if (isSystemInDarkTheme()) white else LocalContentColor.current,
            style = textXSBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2
        )
    }
}

private fun tealiumTrackClick(newsSummaryItem: NewsSummaryItem) {
    // The item's ISIN is sent as the property key with the value true, together with the click
    // action and the widget category shared with the "seen" event.
    TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
        .eventProperty(newsSummaryItem.product.isin, true)
        .eventPageElementName(TealiumEventAction.CLICK)
        .eventCategory(TealiumEventCategory.NEWS_SUMMARY_HOMEPAGE_WIDGET)
        .track()
}
