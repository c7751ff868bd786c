/*
 * Holds one recommendation entry as Gson reads it from JSON. The buy, stop and target prices each
 * arrive twice: as a Double under the _R keys and as a String under the plain keys. Type, order
 * type and currency fields sit alongside them.
 */
package de.pelreza.models.webapi.model.v2.identifier.iarticlebase

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.enums.RecommendationPriceType
import de.pelreza.models.webapi.enums.RecommendationType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.PriceModel

class ArticleRecommendationModel : WebapiModel() {

    /**
     * The _R fields and their plain-key partners are filled independently. Nothing here keeps a
     * Double in step with its String, and either one may be null.
     */
    @SerializedName("PRICE_BUY_R")
    var priceBuyValue: Double? = null

    @SerializedName("STOP_PRICE_R")
    var stopPriceValue: Double? = null

    @SerializedName("TARGET_PRICE_R")
    var targetPriceValue: Double? = null

    @SerializedName("PRICE_BUY")
    var priceBuy: String? = null

    @SerializedName("STOP_PRICE")
    var stopPrice: String? = null

    @SerializedName("TARGET_PRICE")
    var targetPrice: String? = null

    @SerializedName("RECOMMENDATION_TYPE")
    var recommendationType: RecommendationType? = null

    @SerializedName("RECOMMENDATION_TYPE_NAME")
    var recommendationTypeName: String? = null

    @SerializedName("ORDER_TYPE_NAME")
    var orderTypeName: String? = null

    @SerializedName("ORDER_TYPE")
    var orderType: RecommendationPriceType? = null

    @SerializedName("ISO_CURRENCY")
    var isoCurrency: String? = null

    @SerializedName("PRICE")
    var price: PriceModel? = null
}
