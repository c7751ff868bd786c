/*
 * Holds a price and a list of quotes as received through Gson under PRICE and QUOTE_LIST. It is
 * parcelled by AddPositionInfoWrapperModel$$Parcelable.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel

public class AddPositionInfoWrapperModel public constructor() : AbstractWebapiWrapperModel() {
    @SerializedName("PRICE")
    public var price: PriceModel = PriceModel()

    @SerializedName("QUOTE_LIST")
    public var quoteList: List<QuoteModel> = ArrayList()
}
