/*
 * Metric kinds, matched by constant name against KPI entries.
 */
package de.pelreza.enums

enum class ExpertKpi {
    PROFILE_VIEWS,
    PROFILE_FOLLOWERS,
    PORTFOLIO_VIEWS,
    WATCHLIST_VIEWS,
    PORTFOLIO_CLONES,
    WATCHLIST_CLONES,
    WATCHLIST_COUNT,
    NONE
}
