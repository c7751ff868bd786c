/*
 * Declares a single ranking constant, so values() returns exactly one element.
 */
package de.pelreza.models.commons.enums

enum class WikifolioRanking {
    PERFORMANCE_1M
}
