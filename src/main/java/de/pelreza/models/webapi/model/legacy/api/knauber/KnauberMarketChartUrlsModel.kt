/*
 * Holds one chart URL per time range for an instrument, filled by Gson from the JSON key in each
 * annotation; a key missing from the payload leaves its field null.
 */
package de.pelreza.models.webapi.model.legacy.api.knauber

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class KnauberMarketChartUrlsModel : WebapiModel() {

    /**
     * The property name does not follow the key: d1 receives the INTRADAY entry.
     */
    @SerializedName("INTRADAY")
    var d1: String? = null

    @SerializedName("M1")
    var m1: String? = null

    @SerializedName("WEEK")
    var w1: String? = null

    @SerializedName("M6")
    var m6: String? = null

    @SerializedName("Y1")
    var y1: String? = null

    @SerializedName("Y5")
    var y5: String? = null

    @SerializedName("Y20")
    var y20: String? = null

}
