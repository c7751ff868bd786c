/*
 * Gson-mapped wrapper whose EVENTS key becomes a list of strings, which is empty when the key is
 * absent.
 */
package de.pelreza.models.webapi.model.v1.application

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class EventWrapperModel: AbstractWebapiWrapperModel() {
    @SerializedName("EVENTS")
    var eventList: List<String> = listOf()
}
