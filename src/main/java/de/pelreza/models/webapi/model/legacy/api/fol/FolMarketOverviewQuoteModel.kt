/*
 * Maps a single market quote through Gson: a chart URL, name, currency and link, plus price and
 * percent performance, each as a formatted string and a raw double. Every field is null when its
 * key is absent.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolMarketOverviewQuoteModel : WebapiModel() {
    @SerializedName("CHART_URL")
    var chartUrl: String? = null

    @SerializedName("CURRENCY")
    var currency: String? = null

    @SerializedName("NAME")
    var name: String? = null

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
