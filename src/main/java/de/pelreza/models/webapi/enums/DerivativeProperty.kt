package de.pelreza.models.webapi.enums

/**
 * Seven derivative properties, and valueOf throws IllegalArgumentException for any unmatched name,
 * such as "call".
 */
enum class DerivativeProperty {
    CALL,
    PUT,
    CAP,
    PERIOD_PROTECTED,
    PROTECTED,
    QUANTO,
    STOP_LOSS
}
