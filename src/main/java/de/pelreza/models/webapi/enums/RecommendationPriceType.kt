package de.pelreza.models.webapi.enums

/**
 * Recommendation price type. The type of the price target.
 */
enum class RecommendationPriceType {
    /**
     * Only buy-side price targets are defined here, and there is no sell-side price type.
     */
    PRICE_BUY,
    STOP_BUY,
    LIMIT_BUY
}
