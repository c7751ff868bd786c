/*
 * Gson maps the lowercase data array onto a list of base-data entries, which is null when absent.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiBaseDataWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("data") var entryList: List<FolApiBaseDataEntryModel>? = null
}
