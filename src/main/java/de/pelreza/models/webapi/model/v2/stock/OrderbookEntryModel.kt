/*
 * One order book row holding an ask side and a bid side, each null when its key is absent.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class OrderbookEntryModel : WebapiModel() {

    @SerializedName("ASK")
    var ask: OrderbookEntryPart? = null

    @SerializedName("BID")
    var bid: OrderbookEntryPart? = null

}
