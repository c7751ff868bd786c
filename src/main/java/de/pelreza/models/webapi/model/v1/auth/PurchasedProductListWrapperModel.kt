/*
 * Gson model for a wrapped response that carries a list of purchased products.
 */
package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class PurchasedProductListWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Stays an empty list when this key is missing.
     */
    @SerializedName("PURCHASED_PRODUCT_LIST")
    var purchasedProductList: List<PurchasedProductModel> = emptyList()
}
