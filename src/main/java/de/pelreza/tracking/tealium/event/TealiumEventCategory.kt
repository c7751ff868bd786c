/*
 * Defines event category strings and maps a customer to its category. getBy returns a category
 * only for customers that have one of their own. For every other customer, and for null, it
 * returns null, which callers must handle.
 */
package de.pelreza.tracking.tealium.event

import de.pelreza.enums.Customer

enum class TealiumEventCategory(val value: String) {
    ADVERTISING("advertising"),
    APP("app"),
    ACCOUNT("account"),
    ARTICLE("article"),
    BROKING("broking"),
    SNIPPET("snippet"),
    WIKIFOLIO("wikifolio"),
    SOCIETE_GENERALE("societe_generale"),
    BITPANDA("bitpanda"),
    SCALABLE("scalable"),
    BROKER_COMPARISON("broker_comparison"),
    HOME("home"),
    COMMUNITY_SENTIMENT("community_sentiment"),
    PRODO("prodo"),
    MOST_TRADED_STOCK_WIDGET_HOME("most_traded_stock_widget_home"),
    ERROR_SCREEN("error_screen"),
    CARD("card"),
    CARD_HOMEPAGE("card_homepage"),
    WATCHLIST("watchlist"),
    PORTFOLIO("portfolio"),
    INSTRUMENT("instrument"),
    NEWS("news"),
    WIDGET("widget"),
    APP_RATING("app_rating"),
    LOTTERY_GAME("lottery_game"),
    F100_AUTH0_LOGOUT("f100_auth0_logout"),
    NEWS_SUMMARY("news_summary"),
    /**
     * ETORO and F100_EXPERT use mixed-case values, unlike the lowercase snake_case of the other
     * categories.
     */
    ETORO("eToro"),
    EXPERT_WIDGET("expertWidget"),
    F100_EXPERT("F100Expert"),
    NEWS_SUMMARY_HOMEPAGE_WIDGET("news_summary_homepage_widget"),
    NEWS_SUMMARY_STORY_FLOW("news_summary_story_flow");

    companion object {
        /**
         * Works as a when expression with no else branch. WIKIFOLIO, SOCIETE_GENERALE, SCALABLE
         * and BITPANDA map to the same-named category, while Customer.HSBC or a null customer, for
         * example, returns null. A new Customer constant needs a branch here before the code
         * compiles.
         */
        fun getBy(customer: Customer?): TealiumEventCategory? {
            return when (customer) {
                Customer.WIKIFOLIO -> WIKIFOLIO
                Customer.SOCIETE_GENERALE -> SOCIETE_GENERALE
                Customer.SCALABLE -> SCALABLE
                Customer.BITPANDA -> BITPANDA
                Customer.COMMERZBANK, Customer.COMSTAGE, Customer.HSBC, Customer.HVB, Customer.XMARKETS, null -> null
            }
        }
    }
}
