package de.pelreza.models.webapi.enums

/**
 * Single-constant enum, so GRID is both the first and the only value, with ordinal 0.
 */
enum class Tool {
    GRID
}
