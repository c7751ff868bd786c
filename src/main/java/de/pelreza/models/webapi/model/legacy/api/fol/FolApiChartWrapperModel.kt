/*
 * Gson maps a single chart response onto this object: chart URL, currency, name, mobile and web
 * links, and price and performance figures. Each figure arrives twice, as a string and as a _RAW
 * key read into a Double.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiChartWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("CHART_URL") var chartUrl: String? = null
    @SerializedName("CURRENCY") var currency: String? = null
    /**
     * The M_LINK key maps to mobileLink here, while ApiLinkWrapperModel maps the same key to
     * mLink.
     */
    @SerializedName("M_LINK") var mobileLink: String? = null
    @SerializedName("NAME") var name: String? = null
    @SerializedName("PERF_ABS") var performanceAbs: String? = null
    @SerializedName("PERF_ABS_RAW") var performanceAbsValue: Double? = null
    @SerializedName("PERF_PCT") var performancePct: String? = null
    @SerializedName("PERF_PCT_RAW") var performancePctValue: Double? = null
    @SerializedName("PRICE") var price: String? = null
    @SerializedName("PRICE_RAW") var priceValue: Double? = null
    @SerializedName("WWW_LINK") var wwwLink: String? = null
}
