/*
 * Gson-mapped detail of a closed portfolio position. Price, charges and value each pair a display
 * string and unit with a nullable number from the matching _R key. The datetime string pairs with
 * a nullable Long. Strings default to empty.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class PortfolioClosedPositionAspectModel : WebapiModel() {
    @SerializedName("DATETIME_R")
    var datetimeValue: Long? = null

    @SerializedName("DATETIME")
    var datetime: String = ""

    @SerializedName("PRICE")
    var price: String = ""

    @SerializedName("PRICE_UNIT")
    var unit: String = ""

    @SerializedName("PRICE_R")
    var priceValue: Double? = null

    @SerializedName("CHARGES")
    var charges: String = ""

    @SerializedName("CHARGES_UNIT")
    var unitCharges: String = ""

    @SerializedName("CHARGES_R")
    var chargesValue: Double? = null

    @SerializedName("VALUE")
    var value: String = ""

    @SerializedName("VALUE_UNIT")
    var unitValue: String = ""

    @SerializedName("VALUE_R")
    var valueValue: Double? = null
}
