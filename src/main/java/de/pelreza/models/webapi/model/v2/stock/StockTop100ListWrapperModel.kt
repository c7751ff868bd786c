/*
 * Wraps the STOCK_TOP100_LIST object of a web API response so Gson can read it; the field stays
 * null when that key is absent.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class StockTop100ListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("STOCK_TOP100_LIST")
    var stockTop100ListModel: StockTop100ListModel? = null
}
