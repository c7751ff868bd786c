/*
 * Describes one predicted title for Gson: an identifier and product, actual, predicted and closing
 * prices, two boolean outcome flags, and accuracy given both as a raw double and as preformatted
 * strings.
 */
package de.pelreza.model.trends.trending.stockpulseki

import com.google.gson.annotations.SerializedName
import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can call it,
 * which leaves the defaults in place for keys absent from the JSON.
 */
data class Title(
    @SerializedName("actualPrice")
    val actualPrice: PriceModel = PriceModel(),
    @SerializedName("identifier")
    val identifier: IdentifierModel = IdentifierModel(),
    @SerializedName("predictionPrice")
    val predictionPrice: PriceModel = PriceModel(),
    @SerializedName("closingPrice")
    val closingPrice: PriceModel = PriceModel(),
    @SerializedName("trend")
    val trend: Boolean = false,
    @SerializedName("predictionResult")
    val predictionResult: Boolean = false,
    @SerializedName("predictionPctAccuracyRaw")
    val predictionPctAccuracyRaw: Double = 0.0,
    @SerializedName("predictionPctAccuracy")
    val predictionPctAccuracy: String = "",
    @SerializedName("predictionAbsThresholdAccuracy")
    val predictionAbsThresholdAccuracy: String = "",
    @SerializedName("product")
    val product: Product = Product()
)
