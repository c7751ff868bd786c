/*
 * Parses two remote config JSON strings into URL and title objects when constructed, pairs
 * matching entries into five carousel items, and offers one ordered list of those items for each
 * LoginCarouselType.
 */
package de.pelreza.fragment.auth

import com.google.gson.Gson

import de.pelreza.R
import de.pelreza.utils.RemoteConfig

class LoginCarouselBuilder {
    private val gson: Gson = Gson()
    private val loginCarouselUrls: CarouselUrls
    private val loginCarouselTitles: CarouselTitles

    /**
     * Must stay above the item properties, since Kotlin runs initializers in declaration order and
     * those items read the two parsed objects.
     */
    init {
        val config = RemoteConfig
        loginCarouselUrls = gson.fromJson(
            config.getString(R.string.remote_config_login_carousel_urls),
            CarouselUrls::class.java
        )
        loginCarouselTitles = gson.fromJson(
            config.getString(R.string.remote_config_login_carousel_title),
            CarouselTitles::class.java
        )
    }

    private val limitsItem = LoginCarouselItem(
        loginCarouselUrls.loginCarouselLimits,
        loginCarouselTitles.loginCarouselLimitsTitle
    )

    private val newsItem = LoginCarouselItem(
        loginCarouselUrls.loginCarouselNews,
        loginCarouselTitles.loginCarouselNewsTitle
    )

    private val watchlistItem = LoginCarouselItem(
        loginCarouselUrls.loginCarouselWatchlist,
        loginCarouselTitles.loginCarouselWatchlistTitle
    )

    private val portfolioItem = LoginCarouselItem(
        loginCarouselUrls.loginCarouselPortfolio,
        loginCarouselTitles.loginCarouselPortfolioTitle
    )

    private val expertItem = LoginCarouselItem(
        loginCarouselUrls.loginCarouselFinvestor,
        loginCarouselTitles.loginCarouselFinvestorTitle
    )

    /**
     * Built on first access; every type but DEFAULT moves its own item to the front and keeps the
     * other four in DEFAULT order, e.g. PORTFOLIO gives portfolio, limits, news, watchlist,
     * expert.
     */
    val carousel: Map<LoginCarouselType, List<LoginCarouselItem>> by lazy {
        mapOf(
            LoginCarouselType.DEFAULT to
                listOf(limitsItem, newsItem, watchlistItem, portfolioItem, expertItem),
            LoginCarouselType.WATCHLIST to
                listOf(watchlistItem, limitsItem, newsItem, portfolioItem, expertItem),
            LoginCarouselType.PORTFOLIO to
                listOf(portfolioItem, limitsItem, newsItem, watchlistItem, expertItem),
            LoginCarouselType.EXPERT to
                listOf(expertItem, limitsItem, newsItem, watchlistItem, portfolioItem)
        )
    }
}
