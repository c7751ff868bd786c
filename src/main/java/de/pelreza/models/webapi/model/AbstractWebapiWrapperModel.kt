package de.pelreza.models.webapi.model

import com.google.gson.annotations.SerializedName

/**
 * This model represents a simple wrapper class to add some meta information to all webapi models.
 */
open class AbstractWebapiWrapperModel: WebapiModel() {

    /**
     * ET in Webapi <br></br>
     * Time it takes for the Webapi to finish the request and produce the data.
     */
    @SerializedName("_ET")
    var productionTime: Long? = null
}
