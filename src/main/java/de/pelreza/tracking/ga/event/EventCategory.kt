/*
 * Fixed set of twenty event categories, each constant mapped to a lower-case text.
 */
package de.pelreza.tracking.ga.event

/**
 * Category of a tracked event; the value string is the category text sent.
 */
enum class EventCategory(val value: String) {
    ACCOUNT("account"),
    ADVERTISING("advertising"),
    BITPANDA("bitpanda"),
    BROKING("broking"),
    COMMERZBANK("commerzbank"),
    COMPETITOR_TARGETING("competitor_targeting"),
    COMSTAGE("comstage"),
    F100("f100"),
    GRID("grid"),
    HSBC("hsbc"),
    HVB("hvb"),
    INSTRUMENT("instrument"),
    PREMIUM_AKTIENREPORT("premium_aktienreport"),
    PREMIUM_AKTIENREPORT_FEEDBACK("premium_aktienreport_feedback"),
    SCALABLE("scalable"),
    SOCIETE_GENERALE("societe_generale"),
    SPECIAL("special"),
    VIDEO("video"),
    WIKIFOLIO("wikifolio"),
    XMARKETS("xmarkets");

    /**
     * Returning value instead of the constant name means string templates yield
     * "premium_aktienreport" rather than "PREMIUM_AKTIENREPORT".
     */
    override fun toString(): String = value
}
