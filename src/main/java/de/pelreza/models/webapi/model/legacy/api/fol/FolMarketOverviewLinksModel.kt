/*
 * Holds three link strings for commodities, currencies and markets, mapped by Gson from JSON keys;
 * each is null when its key is missing.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolMarketOverviewLinksModel : WebapiModel() {
    @SerializedName("COMMODITIES_LINK")
    var commoditiesLink: String? = null

    @SerializedName("CURRENCIES_LINK")
    var currenciesLink: String? = null

    @SerializedName("MARKETS_LINK")
    var marketsLink: String? = null
}
