package de.pelreza.fragment.watchlist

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
}
