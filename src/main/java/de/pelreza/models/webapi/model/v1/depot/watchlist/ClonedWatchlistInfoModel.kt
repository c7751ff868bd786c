/*
 * Extends WatchlistInfoModel with a numeric update time, ISO-formatted creation and update
 * strings, metadata, a cloned depot id and expert profile info, each read by Gson from its keyed
 * JSON field.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.model.experts.Metadata
import de.pelreza.model.experts.ProfileInfo

class ClonedWatchlistInfoModel : WatchlistInfoModel() {

    @SerializedName("DATETIME_UPDATE")
    var datetimeUpdate: Long = 0

    /**
     * Though declared val, Gson still sets it reflectively during parsing; Kotlin code can only
     * read it afterwards.
     */
    @SerializedName("DATETIME_CREATION_ISO_DATE")
    val datetimeCreationIsoDate: String = ""

    @SerializedName("DATETIME_UPDATE_ISO_DATE")
    val datetimeUpdateIsoDate: String = ""

    @SerializedName("METADATA")
    val metadata = Metadata()

    @SerializedName("ID_DEPOT_CLONED")
    var clonedDepotId: String = ""

    @SerializedName("EXPERT_INFO")
    var expertInfo: ProfileInfo = ProfileInfo()
}
