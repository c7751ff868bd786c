/*
 * Holds the list of calculated prices that Gson reads from the CALCULATED_PRICE_LIST key, empty
 * when none are set.
 */
package de.pelreza.models.webapi.model.v1.commodity

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class CalculatedPriceListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName(value = "CALCULATED_PRICE_LIST")
    var calculatedPriceList: List<CalculatedPriceModel> = listOf()
}
