/*
 * Callbacks for requesting the portfolio teaser list, by default without refreshing, and receiving
 * it, possibly null.
 */
package de.pelreza.fragment.portfolio

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel

interface PortfolioInfoController {
    fun onPortfolioInfoListRequested(refreshData: Boolean = false);

    fun onPortfolioInfoListLoaded(portfolioInfoList: List<PortfolioTeaserModel>?)
}
