package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * The User Login Endpoint Wrapper Model.
 */
class LoginWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Login model.
     */
    @SerializedName("LOGIN")
    var login: LoginModel = LoginModel()
}
