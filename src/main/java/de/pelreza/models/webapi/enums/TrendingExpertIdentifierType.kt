package de.pelreza.models.webapi.enums

/**
 * Three identifier types, and valueOf rejects any name other than WATCHLIST, PORTFOLIO or PROFILE.
 */
enum class TrendingExpertIdentifierType {
    WATCHLIST,
    PORTFOLIO,
    PROFILE
}
