/*
 * Holds one trending instrument entry read from JSON, with its tracking action, identifier, price,
 * product and total count.
 */
package de.pelreza.model.trends.trending.instrument

import com.google.gson.annotations.SerializedName
import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can use it, and
 * keys missing from the JSON keep these defaults.
 */
data class TrendingInstrumentModelItem(
    @SerializedName("action")
    val action: TrendingTrackAction = TrendingTrackAction.UNKNOWN,
    @SerializedName("identifier")
    val identifier: IdentifierModel = IdentifierModel(),
    @SerializedName("price")
    val price: PriceModel = PriceModel(),
    @SerializedName("product")
    val product: Product = Product(),
    @SerializedName("total")
    val total: Int = 0
)
