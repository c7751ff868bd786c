/*
 * Per-card state for the keyed view model: the fetched model, empty by default, with a network
 * state that starts at Loading.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel

data class StockpulseKIState(
    val stockpulseKI: StockpulseKIModel = StockpulseKIModel(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
