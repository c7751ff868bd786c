/*
 * Holds the watchlist list screen's data and network state, defaulting to an empty list and
 * Loading.
 */
package de.pelreza.compose.components.watchlist.info

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel

data class WatchlistInfoScreenState(
    val list: WatchlistInfoListWrapperModel = WatchlistInfoListWrapperModel(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
