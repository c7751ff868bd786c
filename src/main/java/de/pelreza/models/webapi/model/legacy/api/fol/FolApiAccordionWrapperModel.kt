/*
 * Gson maps the ACCORDION array onto a list of accordion entries, which stays null if the key is
 * missing.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiAccordionWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("ACCORDION") var accordionEntryList: List<FolApiAccordionEntryModel>? = null
}
