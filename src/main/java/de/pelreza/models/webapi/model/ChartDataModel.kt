package de.pelreza.models.webapi.model

import com.google.gson.annotations.SerializedName

/**
 * This model represents a data object which can be used to build a graph
 * for example.
 */
class ChartDataModel {

    @SerializedName("idInstrument")
    var idInstrument: String? = null

    @SerializedName("idNotation")
    var idNotation: String? = null

    @SerializedName("chartPeriod")
    var chartPeriod: String? = null

    /**
     * Nothing here enforces that timestamps and values have equal length, and either may be null.
     */
    @SerializedName("timestamps")
    var timestamps: List<Long>? = null

    @SerializedName("values")
    var values: List<Double>? = null
}
