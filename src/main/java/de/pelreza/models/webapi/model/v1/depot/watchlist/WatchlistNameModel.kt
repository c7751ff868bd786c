/*
 * Carries a watchlist's name, creation time and favorite flag, mapped from the same JSON keys
 * WatchlistInfoModel uses for these fields.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class WatchlistNameModel : WebapiModel() {

    @SerializedName("DATETIME_CREATION")
    var datetimeCreation: Long? = null

    @SerializedName("IS_FAVORITE")
    var isFavorite: Boolean = false

    @SerializedName("NAME")
    var name: String = ""

}
