/*
 * Groups one top-100 entry from the JSON: the instrument, its price and the key figures, each left
 * null when its key is missing.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName

import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class StockTop100Model : WebapiModel() {

    @SerializedName("INSTRUMENT")
    var instrument: InstrumentModel? = null

    @SerializedName("PRICE")
    var priceModel: PriceModel? = null

    @SerializedName("KEY_FIGURES")
    var keyFigures: StockTop100KeyFiguresModel? = null

    /**
     * Unlike the other keys this one is lowercase, and the field starts as a fresh Product(), so
     * an entry without this key still carries a Product.
     */
    @SerializedName("product")
    var product: Product = Product()
}
