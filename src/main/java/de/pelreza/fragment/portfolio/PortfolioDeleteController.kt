/*
 * Callbacks a host implements to delete a given, possibly null, portfolio or cancel.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel

interface PortfolioDeleteController {
    fun onPortfolioDeleteIO(portfolio: PortfolioWrapperModel?)
    fun onPortfolioDeleteCanceled()
}
