/*
 * Snapshot of watchlist transactions: the loaded list plus a network status, starting as an empty
 * list in Loading.
 */
package de.pelreza.compose.components.watchlist.transaction

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

data class WatchlistTransactionsState(
    val transactions: List<PortfolioTransactionModel> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
