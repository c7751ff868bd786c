/*
 * Gson model holding a response's single CUSTOMER object; customer stays null when the key is
 * missing.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopCustomerWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("CUSTOMER")
    var customer: WebshopCustomerModel? = null

}
