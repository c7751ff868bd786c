package de.pelreza.models.webapi.enums

/**
 * Five recommendation types, which values() yields in declared order from HOLD first to SELL last.
 */
enum class RecommendationType {
    HOLD,
    BUY,
    NEUTRAL,
    SHORT,
    SELL
}
