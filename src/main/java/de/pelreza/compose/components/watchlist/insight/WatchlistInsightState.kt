/*
 * Holds one snapshot of the watchlist insight screen; the isLoggedIn default is read from
 * Auth0Utils each time an instance is built.
 */
package de.pelreza.compose.components.watchlist.insight

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.utils.Auth0Utils

data class WatchlistInsightState(
    val isLoggedIn: Boolean = Auth0Utils.isLoggedIn(),
    val dataState: NetworkDataState = NetworkDataState.Empty,
    val dialogCloneSuccessOpened: Boolean = false,
    val dialogCloneSuccessWatchlist: String = ""
)
