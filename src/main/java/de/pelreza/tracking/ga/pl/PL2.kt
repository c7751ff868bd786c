/*
 * Fixed set of second-level page values, each constant mapped to its lower-case snake_case text.
 */
package de.pelreza.tracking.ga.pl

/**
 * Values of page level 2; toString gives the value sent.
 */
enum class PL2(val value: String) {
    ARPLUS("arplus"),
    ASIA("asia"),
    AUSTRIA("austria"),
    BID_ASK("bid_ask"),
    BOND("bond"),
    CERTIFICATE("certificate"),
    COMMODITY("commodity"),
    /**
     * EMPTY is an ordinary constant whose text is "empty", not an empty string.
     */
    EMPTY("empty"),
    ETF("etf"),
    EUROPE("europe"),
    EXCHANGE_RATE("exchange_rate"),
    FUND("fund"),
    GERMANY("germany"),
    LIMITS("limits"),
    LOGIN_REQUIRED("login_required"),
    NEWS("news"),
    NORTH_AMERICA("north_america"),
    OVERVIEW("overview"),
    PERFORMANCE("performance"),
    SLIDER("slider"),
    SOUTH_AMERICA("south_america"),
    STARTPAGE("startpage"),
    STOCK("stock"),
    SWITZERLAND("switzerland"),
    WARRANT("warrant"),
    WORLD("world");

    /**
     * Overrides Enum's name-based toString, so EXCHANGE_RATE prints as "exchange_rate".
     */
    override fun toString(): String = value
}
