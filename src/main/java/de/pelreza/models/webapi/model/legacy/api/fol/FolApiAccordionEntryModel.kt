/*
 * Gson maps one accordion row onto this object: a name, chart and web links, and price and
 * performance figures. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves it null.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolApiAccordionEntryModel : WebapiModel() {
    @SerializedName("CHART_URL") var chartUrl: String? = null
    @SerializedName("NAME") var name: String? = null
    @SerializedName("PERF_ABS") var performanceAbs: String? = null
    /**
     * Each _RAW key is read as a Double beside the string form of the same figure under the key
     * without _RAW.
     */
    @SerializedName("PERF_ABS_RAW") var performanceAbsValue: Double? = null
    @SerializedName("PERF_PCT") var performancePct: String? = null
    @SerializedName("PERF_PCT_RAW") var performancePctValue: Double? = null
    @SerializedName("PRICE") var price: String? = null
    @SerializedName("PRICE_RAW") var priceValue: Double? = null
    @SerializedName("WWW_LINK") var wwwLink: String? = null
}
