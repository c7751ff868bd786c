/*
 * Gson maps one chart response onto this object. It combines quote fields, namely currency, market
 * and exchange codes, and price and performance in string and _RAW Double forms, with one string
 * per chart period and the period selection data. Every property is nullable and defaults to null.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiAllChartWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("CURRENCY") var currency: String? = null
    @SerializedName("CODE_MARKET") var codeMarket: String? = null
    @SerializedName("CODE_EXCHANGE") var codeExchange: String? = null
    @SerializedName("NAME_EXCHANGE") var nameExchange: String? = null
    @SerializedName("PERF_ABS_RAW") var performanceAbsValue: Double? = null
    @SerializedName("PERF_PCT_RAW") var performancePctValue: Double? = null
    @SerializedName("PERF_ABS") var performanceAbs: String? = null
    @SerializedName("PRICE") var price: String? = null
    @SerializedName("PRICE_RAW") var priceValue: Double? = null
    @SerializedName("WWW_LINK") var wwwLink: String? = null
    @SerializedName("PERF_PCT") var performancePct: String? = null
    @SerializedName("NAME") var name: String? = null

    /**
     * D1 through MAX each hold one string under their own period key, and nothing in this class
     * picks one of them.
     */
    @SerializedName("D1") var d1: String? = null
    @SerializedName("W1") var w1: String? = null
    @SerializedName("M1") var m1: String? = null
    @SerializedName("M6") var m6: String? = null
    @SerializedName("Y1") var y1: String? = null
    @SerializedName("Y5") var y5: String? = null
    @SerializedName("MAX") var max: String? = null

    /**
     * Stored as a plain string, with no check that it matches a period key or an entry of
     * reasonablePeriods.
     */
    @SerializedName("DEFAULT_PERIOD") var defaultPeriod: String? = null
    /**
     * This is read into a Set, so duplicate entries in the JSON array collapse to one.
     */
    @SerializedName("REASONABLE_PERIODS") var reasonablePeriods: Set<String>? = null
}
