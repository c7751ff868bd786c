package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

/**
 * The User Password Forgotten Endpoint Model.
 */
class PasswordForgottenModel : WebapiModel() {
    /**
     * Indicates if the request succeeded or not.
     */
    @SerializedName("SUCCESS")
    var isSuccess: Boolean = false
}
