package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

/**
 * The entries of a top-100 stock list. Stays null when the response lacks the key.
 */
class StockTop100ListModel : WebapiModel() {

    @SerializedName("STOCK_TOP100_LIST")
    var stockTop100Models: List<StockTop100Model>? = null
}
