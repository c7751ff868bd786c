/*
 * Callback contract that a host activity implements to receive a saved cash deposit or withdrawal,
 * with the signed amount as text and the date in milliseconds, or to learn of a cancellation.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel

interface PortfolioCashReserveEditController {
    fun onPortfolioCashReserveEditIO(portfolio: PortfolioWrapperModel, portfolioTransaction: PortfolioTransactionModel?,
                                     transactionCashAmount: String, transactionDate: Long)

    fun onPortfolioCashReserveEditCanceled()
}
