/*
 * Gson-mapped web API record for an announcement, binding its upper-case JSON keys to properties.
 */
package de.pelreza.models.webapi.model.v1.application

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class AnnouncementModel: WebapiModel() {
    /**
     * Number keys use nullable types, so an absent key leaves null, while text keys fall back to
     * an empty string.
     */
    @SerializedName("ID") var id: Int? = null
    @SerializedName("FREQUENCY_CAP") var frequencyCap: Int? = null
    @SerializedName("FREQUENCY_CAP_DURATION") var frequencyCapDuration: Long? = null
    @SerializedName("MESSAGE") var message: String = ""
    @SerializedName("URL") var url: String = ""
}
