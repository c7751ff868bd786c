/*
 * Wraps the INDICES array as a list of quote models, which is null when the key is absent.
 */
package de.pelreza.models.webapi.model.legacy.api.fol

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class FolMarketMiniWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("INDICES")
    var indexList: List<FolMarketOverviewQuoteModel>? = null
}
