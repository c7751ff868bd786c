/*
 * Maps one market index snapshot from JSON through Gson. It holds name, price and performance as
 * formatted strings beside raw numbers, chart and constituents links, and nested TOPS and FLOPS
 * lists of entry models. Properties stay null for any key the payload omits, so readers must
 * null-check each one.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolMarketOverviewIndexModel : WebapiModel() {
    @SerializedName("CHART_URL_1D")
    var chartUrl1d: String? = null

    @SerializedName("CHART_URL_1W")
    var chartUrl1w: String? = null

    @SerializedName("CODE_MARKET")
    var codeMarket: String? = null

    @SerializedName("CONSTITUENTS_LINK")
    var constituentsLink: String? = null

    @SerializedName("CURRENCY")
    var currency: String? = null

    @SerializedName("DATE_PRICE")
    var datePrice: String? = null

    /**
     * Both datetime fields, including the _RAW ones, are kept as Strings; no date parsing happens
     * here, so callers must convert them.
     */
    @SerializedName("DATETIME_PREVIOUS_LAST")
    var datetimePreviousLast: String? = null

    @SerializedName("DATETIME_PREVIOUS_LAST_RAW")
    var datetimePreviousLastValue: String? = null

    @SerializedName("DATETIME_PRICE_RAW")
    var datetimePriceValue: String? = null

    /**
     * FLOPS and TOPS use the same element type, FolApiTopFlopEntryModel.
     */
    @SerializedName("FLOPS")
    var flopList: List<FolApiTopFlopEntryModel>? = null

    @SerializedName("NAME")
    var name: String? = null

    @SerializedName("PERF_ABS")
    var performanceAbs: String? = null

    @SerializedName("PERF_ABS_RAW")
    var performanceAbsValue: Double? = null

    @SerializedName("PERF_PCT")
    var performancePct: String? = null

    @SerializedName("PERF_PCT_RAW")
    var performancePctValue: Double? = null

    @SerializedName("PREVIOUS_LAST")
    var previousLast: String? = null

    /**
     * PREVIOUS_LAST_RAW is read as a Double, unlike the raw datetime keys.
     */
    @SerializedName("PREVIOUS_LAST_RAW")
    var previousLastValue: Double? = null

    @SerializedName("PRICE")
    var price: String? = null

    @SerializedName("PRICE_RAW")
    var priceValue: Double? = null

    @SerializedName("TIME_PRICE")
    var timePrice: String? = null

    @SerializedName("TOPS")
    var topList: List<FolApiTopFlopEntryModel>? = null

    @SerializedName("WWW_LINK")
    var wwwLink: String? = null
}
