/*
 * Two callbacks: one receives a watchlist, notation id, and optional limits and wkn; the other
 * receives a cancellation.
 */
package de.pelreza.fragment.watchlist.item

import de.pelreza.model.Identifier

interface WatchlistItemAdd2Controller {

    fun onWatchlistItemAdd2IO(watchlist: Identifier, idNotation: String, lowerLimit: String?, upperLimit: String?, wkn: String?)
    fun onWatchlistItemAdd2Canceled()

}
