/*
 * Third-level page values; PREVIOUS_PREDICTION sends "yesterday_prediction".
 */
package de.pelreza.tracking.tealium.pl

enum class TealiumPL3(val value: String) {

    TOPWIKIFOLIOS("topWikifolios"), COMMENTS("comments"), TRADES("trades"), PREVIOUS_PREDICTION("yesterday_prediction"), NEWS_SUMMARY("news_summary")
}
