/*
 * Gson-mapped moving average setting with one period, which is null when PERIOD is absent.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class ChartMovingAverageModel : WebapiModel() {
    @SerializedName("PERIOD") var period: Int? = null
}
