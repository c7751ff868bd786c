/*
 * Lets the hosting activity receive a confirmed deletion of a watchlist position, or its
 * cancellation.
 */
package de.pelreza.fragment.watchlist.item

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

interface WatchlistItemDeleteController {

    fun onWatchlistItemDeleteIO(position: WatchlistPositionModel?)

    fun onWatchlistItemDeleteCanceled()
}
