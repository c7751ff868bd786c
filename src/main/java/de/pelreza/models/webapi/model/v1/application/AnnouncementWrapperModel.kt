package de.pelreza.models.webapi.model.v1.application

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * Application AnnouncementModel wrapper model
 */
class AnnouncementWrapperModel : AbstractWebapiWrapperModel() {

    /*
     * AnnouncementModel attributes
     */
    @SerializedName("ANNOUNCEMENT")
    var announcement = AnnouncementModel()

}
