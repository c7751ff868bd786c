package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

/**
 * The User Create Endpoint Model.
 */
class UserCreateModel : WebapiModel() {

    /**
     * Indicates if user creation succeeded or not.
     */
    @SerializedName("SUCCESS")
    var isSuccess: Boolean = false

    /**
     * Indicates if email is already used or not.
     */
    @SerializedName("EMAIL_ALREADY_EXISTS")
    var isEmailAlreadyExists: Boolean = false

    /**
     * Email address.
     */
    @SerializedName("EMAIL")
    var email: String = ""

    /**
     * Token used for auth.
     */
    @SerializedName("LOGIN_TOKEN")
    var loginToken: String = ""

    /**
     * Auth token.
     */
    @SerializedName("AUTH_TOKEN")
    var authToken: String = ""
}
