package de.pelreza.models.webapi.enums

/**
 * Four order types, each pairing buy or sell with either a QUOTE or a LIMIT suffix.
 */
enum class WikifolioTypeOrder {
    ORDER_BUY_QUOTE,
    ORDER_SELL_QUOTE,
    ORDER_BUY_LIMIT,
    ORDER_SELL_LIMIT
}
