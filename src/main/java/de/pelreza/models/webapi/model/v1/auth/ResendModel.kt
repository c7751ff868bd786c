package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

/**
 * The User Resend Endpoint Model.
 */
class ResendModel : WebapiModel() {
    /**
     * Indicates if the resend succeeded or not.
     */
    @SerializedName("SUCCESS")
    var isSuccess: Boolean = false
}
