package de.pelreza.fragment.watchlist

/**
 * Basic interface for all create watchlist fragments.
 */
interface WatchlistCreateController {
    /**
     * Creates a new watchlist.
     *
     * @param name The name the watchlist should get.
     */
    fun onWatchlistCreateIO(name: String)

    /**
     * Handles a click on the cancel button.
     */
    fun onWatchlistCreateCanceled()
}
