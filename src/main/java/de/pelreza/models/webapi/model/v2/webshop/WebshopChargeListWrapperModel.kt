/*
 * Gson model holding a response's CHARGE_LIST array; the list stays null if the key is absent.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopChargeListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("CHARGE_LIST")
    var chargeList: List<WebshopChargeModel>? = null

}
