/*
 * Holds a chart and quote response that Gson fills by key. Each property binds to the upper-case
 * JSON key in its @SerializedName, and any key the payload lacks leaves that property null.
 * Formatted strings such as PRICE sit beside numeric _RAW doubles, and BENCHMARKS nests a list of
 * FolApiChartBenchmarkModel entries.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiMultiChartWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("BENCHMARKS")
    var benchmarkList: List<FolApiChartBenchmarkModel>? = null

    @SerializedName("CHART_URL_1D")
    var chartUrl1d: String? = null

    @SerializedName("CHART_URL_3M")
    var chartUrl3m: String? = null

    @SerializedName("CURRENCY")
    var currency: String? = null

    @SerializedName("M_LINK")
    var mobileLink: String? = null

    @SerializedName("NAME")
    var name: String? = null

    @SerializedName("PERF_ABS")
    var performanceAbs: String? = null

    /**
     * PERF_ABS_RAW is read as a Double, so a non-numeric value under that key makes Gson's parse
     * fail instead of leaving null.
     */
    @SerializedName("PERF_ABS_RAW")
    var performanceAbsValue: Double? = null

    @SerializedName("PERF_PCT")
    var performancePct: String? = null

    @SerializedName("PERF_PCT_RAW")
    var performancePctValue: Double? = null

    @SerializedName("PRICE")
    var price: String? = null

    @SerializedName("PRICE_RAW")
    var priceValue: Double? = null

    @SerializedName("WWW_LINK")
    var wwwLink: String? = null
}
