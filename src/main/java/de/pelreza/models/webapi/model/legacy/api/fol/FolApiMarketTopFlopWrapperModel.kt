/*
 * This holds only an INDICES list, read with the same index model that the market overview wrapper
 * uses.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiMarketTopFlopWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("INDICES") var indexList: List<FolMarketOverviewIndexModel>? = null
}
