/*
 * Lists the CleverPush event names the app can send. Each value is its constant's name in
 * lowercase: PI_HOME sends "pi_home".
 */
package de.pelreza.utils.cleverpush

/**
 * Events sent to CleverPush: page impressions (PI_) and event impressions (EI_); the value is the
 * event name.
 */
enum class CleverPushTrackEvent(val value: String) {
    /**
     * The constants are sorted by name, with the EI_ events before the PI_ ones.
     */
    EI_AISUMMARY_DOSSIER_NEWSLIST("ei_aisummary_dossier_newslist"),
    EI_AISUMMARY_DOSSIER_OVERVIEW("ei_aisummary_dossier_overview"),
    EI_FINVESTOR_WATCHLIST_CLONED("ei_finvestor_watchlist_cloned"),
    PI_AISUMMARY("pi_aisummary"),
    PI_FAVOURITE("pi_favourite"),
    PI_FINVESTOR_CLONED_WATCHLIST_LIST("pi_finvestor_cloned_watchlist_list"),
    PI_FINVESTOR_LIST("pi_finvestor_list"),
    PI_FINVESTOR_PROFILE("pi_finvestor_profile"),
    PI_FINVESTOR_WATCHLIST_INSIGHT("pi_finvestor_watchlist_insight"),
    PI_FINVESTOR_WATCHLIST_POSITION_LIST("pi_finvestor_watchlist_position_list"),
    PI_HOME("pi_home"),
    PI_PORTFOLIO_POSITION_LIST("pi_portfolio_position_list"),
    PI_TREND("pi_trend"),
    PI_WATCHLIST_INSIGHT("pi_watchlist_insight"),
    PI_WATCHLIST_LIST("pi_watchlist_list"),
    PI_WATCHLIST_POSITION_LIST("pi_watchlist_position_list")
}
