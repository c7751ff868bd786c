/*
 * Gson-mapped record of a purchased product: its source, cancel flag, billing period bounds,
 * product code, name and order id.
 */
package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class PurchasedProductModel : WebapiModel() {
    @SerializedName("ID") var id: String? = null
    /**
     * Gson converts this into PurchasedProductModelSource, and it stays null when SOURCE is
     * absent.
     */
    @SerializedName("SOURCE") var source: PurchasedProductModelSource? = null
    @SerializedName("IS_CANCELED") var isCanceled: Boolean = false
    /**
     * Period bounds are nullable Longs, so absent keys give null rather than zero.
     */
    @SerializedName("CURRENT_PERIOD_END") var currentPeriodEnd: Long? = null
    @SerializedName("CURRENT_PERIOD_START") var currentPeriodStart: Long? = null
    @SerializedName("PRODUCT_CODE") var productCode: String = ""
    @SerializedName("NAME") var name: String = ""
    @SerializedName("ORDER_ID") var orderId: String = ""
}
