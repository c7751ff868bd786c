/*
 * Holds the trending instrument list and its network state, which start as an empty list and
 * Loading.
 */
package de.pelreza.compose.components.trends.tranding.instrument

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.instrument.TrendingInstrumentModelItem

data class TrendingInstrumentState(
    val trendingInstrumentModel: List<TrendingInstrumentModelItem> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
