package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

/**
 * This class contains the start, end and resolution of a chart timespan.
 */
class ChartTimespanModel : WebapiModel() {

    /**
     * Nullable, so a missing value stays null instead of reading as zero.
     */
    @SerializedName("DATETIME_END_R")
    var datetimeEndValue: Long? = null

    @SerializedName("DATETIME_START_R")
    var datetimeStartValue: Long? = null

    /**
     * Kept as a string next to the numeric value of the same point in time.
     */
    @SerializedName("DATETIME_START")
    var datetimeStart: String = ""

    @SerializedName("DATETIME_END")
    var datetimeEnd: String = ""

    @SerializedName("RESOLUTION")
    var resolution: String = ""

}
