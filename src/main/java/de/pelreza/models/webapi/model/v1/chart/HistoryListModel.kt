/*
 * Holds the HISTORY_LIST block of a history response as plain properties mapped by Gson. The
 * numeric fields are nullable and default to null, so a key missing from the JSON stays
 * distinguishable from a zero value. The string fields default to empty, and both lists default to
 * empty lists.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Included in History/List
 */
class HistoryListModel : WebapiModel() {
    @SerializedName("AMOUNT")
    var amount: Int? = null

    @SerializedName("DATETIME_END_RANGE")
    var endRange: Long? = null

    @SerializedName("DATETIME_START_AVAILABLE_HISTORY")
    var firstDayHistory: Long? = null

    @SerializedName("ID_NOTATION")
    var idNotation: Int? = null

    @SerializedName("DATETIME_END_AVAILABLE_HISTORY")
    var lastDayHistory: Long? = null

    @SerializedName("DATETIME_START_RANGE")
    var startRage: Long? = null

    @SerializedName("TODAY_CLOSE")
    var todayClose: Long? = null

    @SerializedName("TODAY_OPEN")
    var todayOpen: Long? = null

    @SerializedName("TOTAL_AMOUNT")
    var totalAmount: Int? = null

    @SerializedName("ISO_CURRENCY")
    var isoCurrency: String = ""

    @SerializedName("CODE_EXCHANGE")
    var codeExchange: String = ""

    @SerializedName("CODE_CONTRIBUTOR")
    var codeContributor: String = ""

    /**
     * TICK_ELEMENT_TYPE entries arrive as strings, while the TICKS values alongside them are
     * parsed as doubles.
     */
    @SerializedName("TICK_ELEMENT_TYPE")
    var elementType: List<String> = listOf()

    @SerializedName("TICKS")
    var list: List<Double> = listOf()

}
