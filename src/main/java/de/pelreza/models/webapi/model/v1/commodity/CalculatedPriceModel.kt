/*
 * Describes one calculated price entry as Gson maps it from uppercase JSON keys; keys the response
 * leaves out keep the defaults below.
 */
package de.pelreza.models.webapi.model.v1.commodity

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class CalculatedPriceModel : WebapiModel() {

    /**
     * Nullable unlike the string fields, so a missing value reads as null rather than a default.
     */
    @SerializedName("DATETIME_PRICE_R")
    var datetimePriceValue: Long? = null

    @SerializedName("PRICE")
    var price: String = ""

    @SerializedName("UNIT")
    var unit: String = ""

    @SerializedName("UNIT_SHORT")
    var unitShort: String = ""

    @SerializedName("DATETIME_PRICE")
    var datetimePrice: String = ""

    @SerializedName("CODE_QUALITY_PRICE")
    var codeQualityPrice: String = ""

    @SerializedName("NAME")
    var name: String = ""
}
