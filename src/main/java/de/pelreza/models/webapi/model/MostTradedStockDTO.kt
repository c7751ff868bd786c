/*
 * Gson-mapped entry of a most-traded list, pairing an instrument and product with its current
 * position, position change and buying and selling percentages.
 */
package de.pelreza.models.webapi.model

import com.google.gson.annotations.SerializedName

import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class MostTradedStockDTO {

    @SerializedName("instrument")
    var instrument: InstrumentModel? = null

    @SerializedName("actualPosition")
    var actualPosition: Int = 0

    @SerializedName("product")
    var product: Product = Product()

    /**
     * Unlike actualPosition, which starts at 0, this starts as null.
     */
    @SerializedName("positionsChange")
    var positionsChange: Int? = null

    @SerializedName("buyingPercentage")
    var buyingPercentage = 0

    @SerializedName("sellingPercentage")
    var sellingPercentage = 0
}
