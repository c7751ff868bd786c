package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

/**
 * The User Auth Endpoint Model.
 */
class AuthModel : WebapiModel() {
    /**
     * User ID.
     */
    @SerializedName("idUser")
    var idUser: Int? = null

    /**
     * The User profile URL.
     */
    @SerializedName("profileUrl")
    var profileUrl: String? = null
}
