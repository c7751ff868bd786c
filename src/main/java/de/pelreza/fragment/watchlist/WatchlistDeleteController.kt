package de.pelreza.fragment.watchlist

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel

/**
 * Interface for deleting a watchlist.
 */
interface WatchlistDeleteController {
    /**
     * Deletes a watchlist.
     *
     * @param watchlist The watchlist to be deleted.
     */
    fun onWatchlistDeleteIO(watchlist: WatchlistWrapperModel?)

    /**
     * Handles a click on the cancel button.
     */
    fun onWatchlistDeleteCanceled()
}
