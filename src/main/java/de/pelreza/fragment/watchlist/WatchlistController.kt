package de.pelreza.fragment.watchlist

import de.pelreza.model.watchlist.Watchlist

/**
 * Listener that requests the list of all watchlists.
 */
interface WatchlistController {
    /**
     * Requests for a list of all watchlists.
     *
     * @param refreshData Whether to refresh the data before requesting.
     */
    fun onWatchlistInfoListRequested(refreshData: Boolean)

    /**
     * Requests for a list of all watchlists.
     */
    fun onWatchlistInfoListRequested()

    /**
     * Hands over the loaded watchlist, null when none could be loaded.
     */
    fun onWatchlistLoaded(watchlist: Watchlist?)
}
