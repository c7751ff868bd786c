/*
 * Holds an ISIN string and a numeric rating, with JSON names set through Gson annotations.
 */
package de.pelreza.models.webapi.model

import com.google.gson.annotations.SerializedName

class StockARRatingDTO
{
    @SerializedName("isin")
    var isin: String? = null
    @SerializedName("rating")
    var rating: Double = 0.0
}
