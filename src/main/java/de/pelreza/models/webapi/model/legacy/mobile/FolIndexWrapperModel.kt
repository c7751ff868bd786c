/*
 * Extends the instrument wrapper with top and flop entry lists, and either list stays null if the
 * response omits it.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName

class FolIndexWrapperModel : FolInstrumentWrapperModel() {
    
    @SerializedName("tops")
    var tops: List<FolTopFlopEntryModel>? = null

    @SerializedName("flops")
    var flops: List<FolTopFlopEntryModel>? = null

}
