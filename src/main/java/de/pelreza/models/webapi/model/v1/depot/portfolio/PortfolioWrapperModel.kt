/*
 * Holds a portfolio as received through Gson, with its name, favourite flag, identifier, meta
 * data, chart and positions. It is parcelled by PortfolioWrapperModel$$Parcelable.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

public class PortfolioWrapperModel public constructor() : AbstractWebapiWrapperModel() {

    @SerializedName("NAME")
    public var name: String = ""

    @SerializedName("IS_FAVORITE")
    public var isFavorite: Boolean = false

    @SerializedName("IDENTIFIER")
    public var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("META")
    public var meta: PortfolioMetaModel = PortfolioMetaModel()

    @SerializedName("CHART")
    public var chart: ChartModel = ChartModel()

    /**
     * The list is typed as WebapiModel, so each entry is parcelled through
     * WebapiModel$$Parcelable, whatever concrete subtype Gson produced.
     */
    @SerializedName("POSITION_LIST")
    public var positionList: List<WebapiModel> = ArrayList()
}
