/*
 * Immutable snapshot that the previous-detail view model publishes: a model that is empty by
 * default, plus a network state that starts as Loading.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel

data class StockpulseKIPreviousState(
    val stockpulseKI: StockpulseKIModel = StockpulseKIModel(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
