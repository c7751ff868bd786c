/*
 * Names the second-level page values that refine a TealiumPL screen, each as the fixed string in
 * value. The string is what gets sent, so renaming a constant changes nothing in tracking, but
 * editing a string does. The values "topWikifolios", "comments" and "trades" also appear in
 * TealiumPL3.
 */
package de.pelreza.tracking.tealium.pl

enum class TealiumPL2(val value: String) {

    INSIGHT("insight"),
    OVERVIEW("overview"),
    PREVIEW("preview"),
    KEYFIGURES("keyfigures"),
    DISCUSS("discuss"),
    NEWS("news"),
    PROFILE("profile"),
    PRODUCT("product"),
    CONSTITUENTS("constituents"),
    WIKIFOLIODEPOT("wikifolioDepot"),
    WIKIFOLIOTRADES("wikifolioTrades"),
    WIKIFOLIOCOMMENTS("wikifolioComments"),
    COMMENTS("comments"),
    TRADES("trades"),
    POSITIONS("positions"),
    LIMITS("limits"),
    TRANSACTIONS("transactions"),
    HISTORY("history"),
    ARPRO("arPro"),
    TOPTRADES("topTrades"),
    LANDINGPAGE("landingpage"),
    RECOMMENDATIONLIST("recommendationList"),
    STATUS("status"),
    QUOTES("quotes"),
    RESULT("result"),
    TOPWIKIFOLIOS("topWikifolios"),
    SORTING("sorting"),
    ADD_COMMENT("addComment"),
    ADD_LIQUIDITY("addLiquidity"),
    CREATE_DEPOT("createDepot"),
    DELETE_DEPOT("deleteDepot"),
    ADD_PAYOUT("addPayout"),
    ADD_POSITION("addPosition"),
    POSITION_DETAIL("positionDetail"),
    ADD_LIMIT("addLimit"),
    RENAME_DEPOT("renameDepot"),
    CHART_ANALYSIS("chartAnalysis"),
    EXCHANGES("exchanges"),
    EXTERNAL_ARTICLE("externalArticle"),
    LIST("list"),
    /**
     * The plural constant name maps to the singular German value "meineWatchlist".
     */
    MAIN_WATCHLISTS("meineWatchlist"),
    /**
     * The semicolon ends the constant list, so any members must follow it.
     */
    EXPERTS_LIST("expertenListen");

}
