package de.pelreza.models.webapi.enums

/**
 * Enum for track actions for Trending.
 */
enum class TrendingTrackAction {
    VIEW,
    SHARE,
    BOOKMARK_ADD,
    WATCHLIST_ADD,
    PORTFOLIO_ADD,
    FAVOURITE_ADD,
    PORTFOLIO_LIMIT_ADD,
    WATCHLIST_LIMIT_ADD,
    /**
     * UNKNOWN is last with ordinal 8, so adding actions before it shifts that ordinal.
     */
    UNKNOWN
}
