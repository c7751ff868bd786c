/*
 * Holds the chart data of a web API response, with each property bound to an uppercase JSON key
 * through Gson's SerializedName. Every property has a non-null default, and these stay in place
 * when the JSON leaves a key out. ChartModel$$Parcelable reads and writes these fields by their
 * names, so renaming a property also means changing those names there.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

/**
 * This Model Class contains all Information about the Chart and Timespans.
 */
class ChartModel : WebapiModel() {

    @SerializedName("D1")
    var d1: String = ""

    @SerializedName("W1")
    var w1: String = ""

    @SerializedName("M1")
    var m1: String = ""

    @SerializedName("M3")
    var m3: String = ""

    @SerializedName("M6")
    var m6: String = ""

    @SerializedName("Y1")
    var y1: String = ""

    @SerializedName("Y5")
    var y5: String = ""

    @SerializedName("MAX")
    var max: String = ""

    @SerializedName("DEFAULT_PERIOD")
    var defaultPeriod: String = ""

    /**
     * Kept as a set, so duplicate JSON entries collapse; when parceled it is written as its size
     * followed by its elements.
     */
    @SerializedName("REASONABLE_PERIODS")
    var reasonablePeriods: Set<String> = setOf()

    @SerializedName("INTRADAY")
    var intraday: String = ""

    @SerializedName("WEEK")
    var week: String = ""

    @SerializedName("HIST")
    var hist: String = ""

    @SerializedName("CODE_MARKET")
    var codeMarket: String = ""

    @SerializedName("TITLE")
    var title: String = ""

    /**
     * Nested models are parceled through their own wrappers and share one identity map with the
     * chart.
     */
    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("INSTRUMENT")
    var instrument: InstrumentModel = InstrumentModel()

    @SerializedName("PRICE")
    var price: PriceModel = PriceModel()

}
