/*
 * Names the first-level page values sent to Tealium. Each constant carries a fixed string, and the
 * string need not match the constant's name, as COMMUNITY shows. Mixed casing such as
 * "app_settings" and "portfolioList" is kept exactly.
 */
package de.pelreza.tracking.tealium.pl

enum class TealiumPL(val value: String) {

    HOME("home"),
    DOSSIER("dossier"),
    NEWSLIST("newslist"),
    VIDEOLIST("videolist"),
    VIDEO_NEWS_LIST("videonewslist"),
    SETTING("app_settings"),
    FAVOURITE("favourite"),
    BROKING("broking"),
    PORTFOLIO_LIST("portfolioList"),
    PORTFOLIO("portfolio"),
    WATCHLIST_LIST("watchlistList"),
    WATCHLIST("watchlist"),
    PREMIUM("premium"),
    MARKET("market"),
    RESEARCH("research"),
    WEBCONTAINER("webContainer"),
    WIKIFOLIO("wikifolio"),
    /**
     * The sent value is "nutzerIdeen", not the constant's name.
     */
    COMMUNITY("nutzerIdeen"),
    NOTIFICATIONS("notifications"),
    VIDEO("video"),
    TRENDS_STREAM("trendsStream"),
    EXPERTS("experts");
}
