/*
 * Gson maps the ORDERBOOK_ENTRY_LIST array onto orderbookEntryList, which stays null when that key
 * is missing.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class OrderbookEntryListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("ORDERBOOK_ENTRY_LIST")
    var orderbookEntryList: List<OrderbookEntryModel>? = null

}
