/*
 * Carries a price list and the DEFAULT_KEYS strings from a web API response, both read by Gson and
 * both null when absent.
 */
package de.pelreza.models.webapi.model.v2.tool

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.PriceKeyModel

class GridWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("PRICE_LIST")
    var priceList: List<PriceKeyModel>? = null

    /**
     * Plain strings as listed in the JSON; Gson keeps their order and any duplicates.
     */
    @SerializedName("DEFAULT_KEYS")
    var defaultKeys: List<String>? = null
}
