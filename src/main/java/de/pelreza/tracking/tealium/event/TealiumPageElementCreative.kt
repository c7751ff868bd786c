/*
 * Lists creative identifiers; BUZZ_ALARMS carries the singular value buzz_alarm.
 */
package de.pelreza.tracking.tealium.event

enum class TealiumPageElementCreative(val value: String) {
    NEWS_MULTI_LANGUAGE("news_multi_language"),
    BUZZ_ALARMS("buzz_alarm"),
    ETORO_DOSSIER_CTA("etoro_dossier_cta")
}
