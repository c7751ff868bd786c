/*
 * Gson model holding a response's PRODUCT_TRIAL_LIST array; the list stays null if that key is
 * absent.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopProductTrialListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("PRODUCT_TRIAL_LIST")
    var productTrialList: List<WebshopProductTrialModel>? = null

}
