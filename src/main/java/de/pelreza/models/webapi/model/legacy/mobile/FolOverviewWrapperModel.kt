/*
 * Overview response in the mobile format, holding platform app links and a list of quotes, and
 * either stays null when its key is missing.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName

class FolOverviewWrapperModel : FolModel() {

    @SerializedName("appLinks")
    var appLinks: FolAppLinks? = null

    @SerializedName("quotes")
    var quotes: List<FolQuoteModel>? = null

}
