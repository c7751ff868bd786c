/*
 * Holds one Gson-mapped line of a subscription: its id, creation value, quantity and the full
 * nested plan object, not just a plan id.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class WebshopSubscriptionItemModel : WebapiModel() {

    @SerializedName("CREATED")
    var created: Long? = null

    @SerializedName("ID")
    var id: String? = null

    @SerializedName("PLAN")
    var plan: WebshopPlanModel? = null

    @SerializedName("QUANTITY")
    var quantity: Long? = null
}
