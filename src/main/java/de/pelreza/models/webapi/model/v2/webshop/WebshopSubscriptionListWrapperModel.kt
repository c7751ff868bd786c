/*
 * Gson model holding a response's SUBSCRIPTION_LIST array; the list stays null if that key is
 * absent.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopSubscriptionListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("SUBSCRIPTION_LIST")
    var subscriptionList: List<WebshopSubscriptionModel>? = null

}
