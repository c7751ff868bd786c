package de.pelreza.tracking.ga.pl

/**
 * Values of page level 1; toString gives the value sent.
 */
enum class PL1(val value: String) {
    INDICATIONS("indications"),
    MAIN("main"),
    NEWS_LIST("news_list"),
    PORTFOLIO("portfolio"),
    PREMIUM("premium"),
    PRODUCTS("products"),
    SPECIAL("special"),
    VIDEO_LIST("video_list"),
    WATCHLIST("watchlist");

    override fun toString(): String = value
}
