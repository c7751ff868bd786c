/*
 * Describes one market instrument as Gson reads it, with a nested set of chart URLs plus price,
 * range and performance fields. Most figures arrive twice, as a display string and as a separately
 * keyed raw number. The text can then be shown as sent, while the Double serves arithmetic or
 * sorting.
 */
package de.pelreza.models.webapi.model.legacy.api.knauber

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class KnauberMarketInstrumentModel : WebapiModel() {

    @SerializedName("CHART_URLS")
    var chartUrls: KnauberMarketChartUrlsModel? = null

    @SerializedName("DATE_PRICE")
    var datePrice: String? = null

    /**
     * Despite the RAW key, this value stays a String, unlike the other raw fields, which are
     * Double.
     */
    @SerializedName("DATETIME_PRICE_RAW")
    var datetimePriceValue: String? = null

    @SerializedName("HIGH")
    var highPrice: String? = null

    /**
     * Null when HIGH_RAW is absent or JSON null, because Gson fills it from that key only and
     * never from the HIGH string.
     */
    @SerializedName("HIGH_RAW")
    var highPriceValue: Double? = null

    @SerializedName("LOW")
    var lowPrice: String? = null

    @SerializedName("LOW_RAW")
    var lowPriceValue: Double? = null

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

    @SerializedName("PRICE")
    var price: String? = null

    @SerializedName("PRICE_RAW")
    var priceValue: Double? = null

    @SerializedName("TIME_PRICE")
    var timePrice: String? = null

    @SerializedName("UNIT")
    var unit: String? = null

    @SerializedName("UNIT_SHORT")
    var unitShort: String? = null

}
