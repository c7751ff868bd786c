/*
 * Gson model holding a response's PLAN_LIST array; the list stays null when the key is absent.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopPlanListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("PLAN_LIST")
    var planList: List<WebshopPlanModel>? = null

}
