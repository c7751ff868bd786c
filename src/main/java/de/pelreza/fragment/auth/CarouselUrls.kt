/*
 * Holds five carousel strings that Gson fills from a JSON object, each property bound to the
 * snake_case key named in its annotation.
 */
package de.pelreza.fragment.auth

import com.google.gson.annotations.SerializedName

data class CarouselUrls(
    @SerializedName("login_carousel_limits") val loginCarouselLimits: String,
    @SerializedName("login_carousel_news") val loginCarouselNews: String,
    @SerializedName("login_carousel_watchlist") val loginCarouselWatchlist: String,
    @SerializedName("login_carousel_portfolio") val loginCarouselPortfolio: String,
    @SerializedName("login_carousel_finvestor") val loginCarouselFinvestor: String
)
