/*
 * Lays out trend cards in one horizontally scrolling row, with a spacer at each end. Preview cards
 * are dropped unless the configuration enables them. Each remaining card is wrapped in an event
 * box given the stream position, and rendered as a transaction card given the stream tracking id.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.pelreza.model.trends.Card

@Composable
fun HorizontalScrollScreen(cards: List<Card>, streamTrackingId: String, streamPosition: Int) {
    // The remembered state keeps the scroll offset across recompositions.
    val state: LazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
    val modifier: androidx.compose.ui.Modifier =
        androidx.compose.ui.Modifier.fillMaxSize()
    // The gap also falls between the edge spacers and the cards, so the first card starts two
    // dist1x from the edge.
    val horizontalArrangement: Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.spacedBy(de.pelreza.compose.theme.dist1x)
    // Items are keyed by card id, so ids must be unique after filtering, or LazyRow throws.
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = horizontalArrangement,
        content = {
            item { Spacer(Modifier.width(de.pelreza.compose.theme.dist1x)) }
            // Preview cards are only shown when enabled in the configuration
            itemsIndexed(
                cards.filter { card -> !card.preview || de.pelreza.resources.Configuration.isTrendCardPreviewEnabled() },
                key = { _, card -> card.id },
            ) { _, card ->
                TrendsStreamCardEventBox(card, streamPosition) {
                    TrendsStreamTransactionCard(card, streamTrackingId)
                }
            }
            item { Spacer(Modifier.width(de.pelreza.compose.theme.dist1x)) }
        }
    )
}
