/*
 * Callbacks a host implements for buying or selling a portfolio item: a submit with the entered
 * values, an input callback with info, limits and an extributor, and a cancel.
 */
package de.pelreza.fragment.portfolio.item

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel

interface PortfolioItemBuySellController {

    /**
     * Action is the only non-null parameter; all other values, including datetime, may be null.
     */
    fun onPortfolioItemBuySellIO(
        portfolio: PortfolioWrapperModel?, idNotation: String?,
        portfolioTransaction: PortfolioTransactionModel?, price: String?, pieces: String?,
        datetime: Long?, charges: String?, action: Int, lowerLimit: String?, upperLimit: String?,
        wkn: String?,
    )

    fun onPortfolioItemBuySellInput(
        info: PortfolioTransactionInfoWrapperModel?, portfolioTransaction: PortfolioTransactionModel?,
        limitLower: String?, limitUpper: String?, extributor: String?,
    )

    fun onPortfolioItemBuySellCanceled()
}
