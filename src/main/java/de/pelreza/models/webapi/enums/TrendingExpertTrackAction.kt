package de.pelreza.models.webapi.enums

/**
 * Two track actions, where VIEW has ordinal 0 and CLONE has ordinal 1.
 */
enum class TrendingExpertTrackAction {
    VIEW,
    CLONE
}
