/*
 * Response wrapper on the shared webapi base that Gson fills with two separate lists, one of plain
 * watchlist infos and one of cloned ones.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WatchlistInfoListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("WATCHLIST_INFO_LIST")
    var watchlistInfoList: List<WatchlistInfoModel> = emptyList()

    /**
     * Elements are parsed as ClonedWatchlistInfoModel, so their extra timestamp, metadata and
     * expert fields are read too.
     */
    @SerializedName("CLONED_WATCHLIST_INFO_LIST")
    var clonedWatchlistInfoList: List<ClonedWatchlistInfoModel> = emptyList()
}
