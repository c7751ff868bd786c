/*
 * Holds the five login carousel titles that Gson reads from JSON.
 */
package de.pelreza.fragment.auth

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a snake_case JSON key to its field, so renaming a property does not
 * change which key is parsed.
 */
internal data class CarouselTitles(
        @SerializedName(value = "login_carousel_limits_title") val loginCarouselLimitsTitle: String,
        @SerializedName(value = "login_carousel_news_title") val loginCarouselNewsTitle: String,
        @SerializedName(value = "login_carousel_watchlist_title") val loginCarouselWatchlistTitle: String,
        @SerializedName(value = "login_carousel_portfolio_title") val loginCarouselPortfolioTitle: String,
        @SerializedName(value = "login_carousel_finvestor_title") val loginCarouselFinvestorTitle: String
)
