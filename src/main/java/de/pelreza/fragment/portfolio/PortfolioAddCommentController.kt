/*
 * Callbacks for adding a portfolio comment: one with identifier, optional existing comment and
 * text, one for cancelling.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel

interface PortfolioAddCommentController {
    fun onPortfolioAddCommentIO(portfolio: Identifier, comment: DepotCommentModel?, text: String?)
    fun onPortfolioAddCommentCanceled()
}
