package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * The User Password Forgotten Endpoint Wrapper Model.
 */
class PasswordForgottenWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Password forgotten model.
     */
    @SerializedName("MAIL_SENT")
    var mailSent: PasswordForgottenModel = PasswordForgottenModel()
}
