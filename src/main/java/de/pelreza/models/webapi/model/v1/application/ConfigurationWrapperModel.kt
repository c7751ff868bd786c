package de.pelreza.models.webapi.model.v1.application

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * Application ConfigurationModel wrapper model
 */
class ConfigurationWrapperModel : AbstractWebapiWrapperModel() {

    /*
     * ConfigurationModel attributes
     */
    @SerializedName("CONFIGURATION")
    var configuration = ConfigurationModel()

}
