package de.pelreza.models.webapi.model.legacy.xrates

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * Model for a xrates list
 */
class XratesWrapperModel : AbstractWebapiWrapperModel() {

    /*
     * XrateEntry attributes
     */
    @SerializedName("XRATES")
    var xrateList: List<XrateEntryModel>? = null

    /**
     * currency
     */
    @SerializedName("ISO_CURRENCY_FROM")
    var isoCurrencyFrom: String? = null
}
