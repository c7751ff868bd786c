/*
 * Callbacks for a portfolio item deletion: cancelled, or finished with an optional position.
 */
package de.pelreza.fragment.portfolio.item

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel

interface PortfolioItemDeleteController {
    fun onPortfolioItemDeleteCanceled()
    fun onPortfolioItemDeleteIO(position: PortfolioPositionModel?)
}
