/*
 * Groups the market instruments of one response, each under its own JSON key, on top of what the
 * wrapper base class contributes. Every instrument uses the KnauberMarketInstrumentModel shape,
 * and a missing key leaves its field null.
 */
package de.pelreza.models.webapi.model.legacy.api.knauber

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class KnauberMarketWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("EUR_USD")
    var eurUsd: KnauberMarketInstrumentModel? = null

    @SerializedName("DAX")
    var dax: KnauberMarketInstrumentModel? = null

    @SerializedName("GAS")
    var gas: KnauberMarketInstrumentModel? = null

    /**
     * Parsing goes by the GOLD_SPOT key, so renaming the property alone does not change what is
     * read.
     */
    @SerializedName("GOLD_SPOT")
    var gold: KnauberMarketInstrumentModel? = null

    @SerializedName("OIL_BRENT")
    var oilBrent: KnauberMarketInstrumentModel? = null

    @SerializedName("OIL_WTI")
    var oilWti: KnauberMarketInstrumentModel? = null

}
