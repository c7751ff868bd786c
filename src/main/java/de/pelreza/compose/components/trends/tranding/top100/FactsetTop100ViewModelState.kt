/*
 * Immutable per-card state for the Top 100 card: the converted list and its load status, starting
 * empty and Loading.
 */
package de.pelreza.compose.components.trends.tranding.top100

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.top100.FactsetTop100Model

data class FactsetTop100ViewModelState(
    val top100List: List<FactsetTop100Model> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
