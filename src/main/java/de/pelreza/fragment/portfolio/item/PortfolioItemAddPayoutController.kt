/*
 * Callback contract for adding a payout to a portfolio position. onPortfolioItemAddPayoutIO
 * carries the portfolio identifier, position, transaction, payout type, the amount as text and an
 * optional timestamp. onPortfolioItemAddPayoutCanceled reports cancellation.
 */
package de.pelreza.fragment.portfolio.item

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

interface PortfolioItemAddPayoutController {
    fun onPortfolioItemAddPayoutIO(portfolioIdentifier: Identifier?, portfolioPosition: PortfolioPositionModel?,
                                   portfolioTransaction: PortfolioTransactionModel?, payoutType: Int, payoutAmount: String?, payoutDatetime: Long?)
    fun onPortfolioItemAddPayoutCanceled()
}
