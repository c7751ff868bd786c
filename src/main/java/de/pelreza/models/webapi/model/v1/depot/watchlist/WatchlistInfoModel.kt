/*
 * Holds one watchlist as Gson maps it from the SerializedName keys, including its identifier and
 * instrument list, and its companion wrapper copies it field by field across Parcels.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

open class WatchlistInfoModel : WebapiModel() {

    @SerializedName("DATETIME_CREATION")
    var datetimeCreation: Long? = null

    @SerializedName("IS_FAVORITE")
    var isFavorite: Boolean = false

    /**
     * Only the class itself and reflection-based readers such as Gson or the parcel wrapper can
     * assign this count.
     */
    @SerializedName("NUM_POSITIONS")
    var numPosition: Int = 0
        private set

    @SerializedName("NAME")
    var name: String = ""

    @SerializedName("ID_DEPOT")
    var depotId: String = ""

    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("INSTRUMENT_LIST")
    var instrumentList: List<InstrumentModel> = mutableListOf()
}
