/*
 * Gson-mapped login result, with the user's id, confirmation flag, auth token, email and name.
 */
package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class LoginModel: WebapiModel() {
    /**
     * This stays null when ID_USER is absent, and IS_CONFIRMED then defaults to false.
     */
    @SerializedName("ID_USER") var idUser: Int? = null
    @SerializedName("IS_CONFIRMED") var isConfirmed: Boolean = false
    @SerializedName("AUTH_TOKEN") var authToken: String = ""
    @SerializedName("EMAIL") var email: String = ""
    @SerializedName("FIRST_NAME") var firstName: String = ""
    @SerializedName("LAST_NAME") var lastName: String = ""
}
