/*
 * Immutable per-card state for the most-traded card: raw stock DTOs and their load status,
 * starting empty and Loading.
 */
package de.pelreza.compose.components.trends.tranding.toptrades

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.MostTradedStockDTO

data class TopTradesViewModelState(
    val mostTradedStocks: List<MostTradedStockDTO> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
