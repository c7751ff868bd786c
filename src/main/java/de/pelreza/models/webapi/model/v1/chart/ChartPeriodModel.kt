/*
 * Gson-mapped chart period in which both the period and its resolution arrive as strings, not
 * numbers.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class ChartPeriodModel : WebapiModel() {
    @SerializedName("PERIOD") var period: String = ""
    @SerializedName("RESOLUTION") var resolution: String = ""
}
