/*
 * Gson-mapped chart indicator with a code, a display name and ColorModel entries decoded from
 * COLOR_LIST.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.ColorModel

class ChartIndicatorModel : WebapiModel() {
    @SerializedName("CODE") var code: String = ""
    @SerializedName("NAME") var name: String = ""
    /**
     * This list is empty when COLOR_LIST is absent.
     */
    @SerializedName("COLOR_LIST") var colors: List<ColorModel> = listOf()
}
