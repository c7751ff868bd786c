/*
 * Gson model for a wrapped response that carries a list of user attributes.
 */
package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class UserAttributeListWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Stays an empty list when this key is missing.
     */
    @SerializedName("USER_ATTRIBUTE_LIST")
    var userAttributeList: List<UserAttributeModel> = emptyList()
}
