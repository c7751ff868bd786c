/*
 * Gson wrapper for a list of portfolio names; an omitted key leaves the empty list, never null.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class PortfolioNameListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("PORTFOLIO_NAME_LIST")
    var portfolioNameList: List<PortfolioNameModel> = emptyList()
}
