package de.pelreza.models.webapi.enums

/**
 * Three settlement types, where BOTH is its own constant rather than a combination of CASH and
 * PHYSICAL.
 */
enum class TypeSettlement {
    CASH,
    PHYSICAL,
    BOTH
}
