/*
 * Wraps the instrument list of a response under the INSTRUMENTS key, and the list is null rather
 * than empty when that key is absent.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolIphoneInstrumentListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("INSTRUMENTS")
    var instrumentList: List<FolIphoneInstrumentTeaserModel>? = null

}
