/*
 * Response wrapper on the shared webapi base that Gson fills with a list of watchlist name
 * entries, which stays empty when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WatchlistNameListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("WATCHLIST_NAME_LIST")
    var watchlistNameList: List<WatchlistNameModel> = emptyList()
}
