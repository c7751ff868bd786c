/*
 * Numeric action codes for wikifolio partner tracking; the watchlist and portfolio actions use
 * 800–803.
 */
package de.pelreza.tracking.wikifolio.event

enum class WikifolioTrackAction(val value: String) {
    CLICK_WKN("200"),
    CLICK_INVEST_NOW("300"),
    DISPLAY_WIKIFOLIO_PAGE("400"),
    CLICK_ADD_TO_WATCHLIST("800"),
    CLICK_REMOVE_FROM_WATCHLIST("801"),
    CLICK_ADD_TO_PORTFOLIO("802"),
    CLICK_REMOVE_FROM_PORTFOLIO("803"),

}
