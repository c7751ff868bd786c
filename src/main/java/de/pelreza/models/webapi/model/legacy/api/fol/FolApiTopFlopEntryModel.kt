/*
 * Maps one top or flop entry from JSON through Gson by key. Every field is nullable and stays null
 * when its key is missing, and formatted strings are paired with raw doubles.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolApiTopFlopEntryModel : WebapiModel() {
    @SerializedName("CURRENCY")
    var currency: String? = null

    @SerializedName("NAME")
    var name: String? = null

    @SerializedName("PERF_PCT")
    var performancePct: String? = null

    /**
     * Unlike its siblings, the property name ends in Raw; Gson still matches the PERF_PCT_RAW key
     * from the annotation.
     */
    @SerializedName("PERF_PCT_RAW")
    var performancePctRaw: Double? = null

    @SerializedName("PRICE")
    var price: String? = null

    @SerializedName("PRICE_DIFFERENCE")
    var priceDifference: String? = null

    @SerializedName("PRICE_DIFFERENCE_RAW")
    var priceDifferenceValue: Double? = null

    @SerializedName("PRICE_RAW")
    var priceValue: Double? = null

    @SerializedName("WWW_LINK")
    var wwwLink: String? = null
}
