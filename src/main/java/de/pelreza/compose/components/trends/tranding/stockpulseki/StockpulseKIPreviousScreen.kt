/*
 * Shows an instrument's previous StockpulseKI prediction inside a stream card detail view. The
 * view model is fetched through Compose, a keyed effect starts the load, and the collected state
 * drives both NetworkDataStateBox and the list content. NetworkDataStateBox receives the load call
 * as its reload action. The list has a header, a timestamp text, one row per title and the card's
 * disclaimer.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.distMD
import de.pelreza.compose.theme.textXS
import de.pelreza.model.trends.Card

@Composable
fun StockpulseKIPreviousScreen(instrumentId: String?, card: Card) {
    val model: StockpulseKIPreviousViewModel = viewModel()
    // The effect is keyed on instrumentId, so the load reruns when the id changes rather than on
    // every recomposition. A null id is passed to the view model as it is.
    LaunchedEffect(instrumentId) {
        model.getStockpulseKIPreviousDetail(instrumentId)
    }
    // This lambda repeats the same call for the current id, so a reload fetches again for that
    // instrument.
    val reloadList = { model.getStockpulseKIPreviousDetail(instrumentId) }
    // The screen recomposes on each new state emission, and the data state and the list content
    // both read from this one snapshot.
    val state by model.stockpulseKIPreviousState.collectAsState()

    StreamCardDetailScreen(card) {
        NetworkDataStateBox(dataState = state.dataState, onReload = reloadList) {
            // The background follows the system dark setting and is white otherwise. All rows
            // share the horizontal distMD inset.
            val modifier = Modifier
                .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                .padding(start = distMD, end = distMD)
                .fillMaxSize()
            LazyColumn(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    TrendsDetailHeader(card, false)
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    Text(
                        text = state.stockpulseKI.predictionDatetimeDescription,
                        style = textXS,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                val titles = state.stockpulseKI.titles
                // Each title becomes one row, so an empty list leaves nothing between the
                // timestamp and the disclaimer.
                items(titles) { title ->
                    StockpulseKIYesterdayItem(title = title, cardTrackingId = card.trackingId)
                }
                // The disclaimer comes from the card, not from the loaded state.
                item {
                    TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                }
            }
        }
    }
}
