package de.pelreza.fragment.watchlist

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel

/**
 * Basic interface for all add comment fragments.
 */
interface WatchlistAddCommentController {
    /**
     * Process the given request.
     *
     * @param watchlist The watchlist the
     * [comment][de.pelreza.models.webapi.model.v1.depot.DepotCommentModel]
     * should be added to.
     * @param comment   The comment to edit. It is `null` when a new comment should
     * be added.
     * @param text      The text to process.
     */
    fun onWatchlistAddCommentIO(watchlist: Identifier, comment: DepotCommentModel?, text: String?)

    /**
     * Handles a click on the negative button.
     */
    fun onWatchlistAddCommentCanceled()
}
