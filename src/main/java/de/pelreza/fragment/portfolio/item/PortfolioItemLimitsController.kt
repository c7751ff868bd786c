/*
 * Host callback that receives a position with upper and lower limit strings, or a cancellation.
 */
package de.pelreza.fragment.portfolio.item

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel

interface PortfolioItemLimitsController {

    fun onPortfolioItemLimitsIO(position: PortfolioPositionModel?, upperLimit: String?, lowerLimit: String?)
    fun onPortfolioItemLimitsCanceled()
}
