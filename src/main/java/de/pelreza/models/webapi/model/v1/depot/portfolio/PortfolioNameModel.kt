/*
 * Gson fills a name and a favorite flag from NAME and IS_FAVORITE, defaulting to empty and false.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class PortfolioNameModel : WebapiModel() {
    @SerializedName("IS_FAVORITE")
    var isFavorite: Boolean = false

    @SerializedName("NAME")
    var name: String = ""
}
