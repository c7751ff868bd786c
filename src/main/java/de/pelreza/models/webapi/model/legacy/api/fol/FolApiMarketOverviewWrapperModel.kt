/*
 * Gson maps a market overview: the INDICES and QUOTES arrays become lists, while LINKS is a single
 * nested object. Any absent key gives null.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolApiMarketOverviewWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("INDICES") var indexList: List<FolMarketOverviewIndexModel>? = null
    @SerializedName("LINKS") var links: FolMarketOverviewLinksModel? = null
    @SerializedName("QUOTES") var quoteList: List<FolMarketOverviewQuoteModel>? = null
}
