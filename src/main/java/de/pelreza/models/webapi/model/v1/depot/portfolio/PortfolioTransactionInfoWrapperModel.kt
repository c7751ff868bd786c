/*
 * Holds one portfolio transaction's related portfolio, position, prices, nominal info and quotes
 * as Gson-mapped fields keyed by @SerializedName. Each field starts with a fresh empty default.
 * The Parcelable wrapper reads and writes these fields reflectively by their property names, so
 * renaming one breaks parceling.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel

class PortfolioTransactionInfoWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("PORTFOLIO")
    var portfolio: PortfolioWrapperModel = PortfolioWrapperModel()

    @SerializedName("POSITION")
    var position: PortfolioPositionModel = PortfolioPositionModel()

    @SerializedName("PRICE")
    var price: PriceModel = PriceModel()

    @SerializedName("EXCHANGE_RATE")
    var exchangeRate: PriceModel = PriceModel()

    @SerializedName("NOMINAL_INFO")
    var nominalInfo: NominalInfoModel = NominalInfoModel()

    @SerializedName("QUOTE_LIST")
    var quoteList: List<QuoteModel> = ArrayList()
}
