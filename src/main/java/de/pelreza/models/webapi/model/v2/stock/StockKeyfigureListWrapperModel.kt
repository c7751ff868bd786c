/*
 * Gson maps the STOCK_KEYFIGURE_ENTRY_LIST array onto keyfigureList, which stays null when that
 * key is missing.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class StockKeyfigureListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("STOCK_KEYFIGURE_ENTRY_LIST")
    var keyfigureList: List<StockKeyfigureEntryModel>? = null

}
