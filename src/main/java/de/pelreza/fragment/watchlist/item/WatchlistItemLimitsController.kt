/*
 * Lets the host receive the upper and lower limits entered for a watchlist position, or learn that
 * entry was canceled.
 */
package de.pelreza.fragment.watchlist.item

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

interface WatchlistItemLimitsController {

    fun onWatchlistItemLimitsIO(
        position: WatchlistPositionModel?,
        upperLimit: String,
        lowerLimit: String
    )

    fun onWatchlistItemLimitsCanceled()
}
