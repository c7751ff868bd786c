package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * The User Create Endpoint Wrapper Model.
 */
class UserCreateWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Create model.
     */
    @SerializedName("CREATE")
    var create: UserCreateModel = UserCreateModel()
}
