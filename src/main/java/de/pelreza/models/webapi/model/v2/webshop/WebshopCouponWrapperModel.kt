/*
 * Gson model holding a response's single COUPON object; coupon stays null when that key is
 * missing.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopCouponWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("COUPON")
    var coupon: WebshopCouponModel? = null

}
