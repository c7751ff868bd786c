/*
 * Gson maps this object's three string keys, M_LINK, NAME and WWW_LINK, to properties. Each
 * property stays null when its key is absent.
 */
package de.pelreza.models.webapi.model.legacy.api

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class ApiLinkWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("M_LINK") var mLink: String? = null
    @SerializedName("NAME") var name: String? = null
    @SerializedName("WWW_LINK") var wwwLink: String? = null
}
