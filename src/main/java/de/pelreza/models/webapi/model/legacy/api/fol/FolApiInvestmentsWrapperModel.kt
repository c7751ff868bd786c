/*
 * Gson maps four investment sections onto this object. Each section is a nested object under its
 * own uppercase key, mapped to its own model type, and any missing section stays null.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiInvestmentsWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("CERTIFICATES") var certificates: FolApiInvestmentsCertificatesModel? = null
    @SerializedName("COMMODITIES") var commodities: FolApiInvestmentsCommoditiesModel? = null
    @SerializedName("EXCHANGE_RATES") var exchangeRates: FolApiInvestmentsExchangeRatesModel? = null
    @SerializedName("FUNDS") var funds: FolApiInvestmentsFundsModel? = null
}
