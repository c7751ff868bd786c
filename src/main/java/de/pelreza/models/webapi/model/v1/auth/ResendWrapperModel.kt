package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * The User Resend Endpoint Wrapper Model.
 */
class ResendWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * Resend model.
     */
    @SerializedName("MAIL_SENT")
    var mailSent: ResendModel = ResendModel()
}
