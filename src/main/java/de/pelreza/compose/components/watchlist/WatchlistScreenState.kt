/*
 * Bundles what the watchlist screen renders: its setting, the watchlist data and the network load
 * state.
 */
package de.pelreza.compose.components.watchlist

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel

/**
 * The defaults start in Loading with an empty setting and watchlist, so a state can be built
 * before any data arrives.
 */
internal data class WatchlistScreenState(
    val watchlistSetting: WatchlistSetting = WatchlistSetting(),
    val watchlist: WatchlistWrapperModel = WatchlistWrapperModel(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
