/*
 * Holds one watchlist as Gson maps it from a JSON payload. Each property is bound to the
 * upper-case key in its @SerializedName. A property keeps the default shown here when its key is
 * missing from the payload.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.model.experts.KPI
import de.pelreza.model.experts.Metadata
import de.pelreza.model.experts.ProfileInfo
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.DepotCompositionModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

open class WatchlistWrapperModel : AbstractWebapiWrapperModel() {

    /**
     * A property with a private setter can only be filled from outside by deserialization or by
     * direct field access. The parcel reader is one such case: it sets fields by their names.
     */
    @SerializedName("DATETIME_CREATION")
    var datetimeCreation: Long = 0
        private set
    @SerializedName("DATETIME_UPDATE")
    var datetimeUpdate: Long = 0
        private set

    @SerializedName("IS_FAVORITE")
    var isFavorite: Boolean = false

    @SerializedName("NUM_POSITIONS")
    var numPosition = 0
        private set
    @SerializedName("SHAREABLE_LINK")
    var shareableLink: String? = null
        private set
    @SerializedName("NAME")
    var name: String = ""

    @SerializedName("IDENTIFIER")
    var identifier = IdentifierModel()

    @SerializedName("POSITION_LIST")
    var positionList: List<WebapiModel> = ArrayList()

    @SerializedName("PROFILE_INFO")
    var profileInfo = ProfileInfo()

    /**
     * This property is read-only, yet Gson and the parcel reader can still replace it, because
     * both write the backing field directly.
     */
    @SerializedName("METADATA")
    val metadata = Metadata()

    @SerializedName("DEPOT_COMPOSITION")
    var depotComposition = DepotCompositionModel()

    @SerializedName("DATETIME_CREATION_ISO_DATE")
    val datetimeCreationIsoDate = ""

    @SerializedName("DATETIME_UPDATE_ISO_DATE")
    val datetimeUpdateIsoDate = ""

    @SerializedName("KPI")
    val kpi = ArrayList<KPI>()
}
