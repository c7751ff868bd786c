/*
 * One quote entry of the overview list, where every field is a nullable String read from the
 * same-named JSON key, so numbers such as the price stay formatted text. Next to f100Link it
 * carries officialName and detailLink, which the instrument wrapper lacks.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName

class FolQuoteModel {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("officialName")
    var officialName: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("detailLink")
    var detailLink: String? = null

    @SerializedName("f100Link")
    var f100Link: String? = null

    /**
     * There is no raw numeric twin here, unlike in the teaser model, so numeric use means parsing
     * this string first.
     */
    @SerializedName("price")
    var price: String? = null

    @SerializedName("performance")
    var performance: String? = null

    @SerializedName("performancePct")
    var performancePct: String? = null

    @SerializedName("datePrice")
    var datePrice: String? = null

    @SerializedName("timePrice")
    var timePrice: String? = null

    @SerializedName("quality")
    var quality: String? = null


}
