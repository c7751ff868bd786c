/*
 * Gson wrapper for portfolio teasers read from the PORTFOLIO_INFO_LIST key; an omitted key leaves
 * an empty list.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class PortfolioTeaserListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("PORTFOLIO_INFO_LIST")
    var portfolioTeaserList: List<PortfolioTeaserModel> = emptyList()
}
