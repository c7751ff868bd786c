package de.pelreza.net;

import de.pelreza.model.Identifier;
import de.pelreza.resources.Configuration;

/**
 *
 * Enum für alle von allen Providerklassen verwendeten {@link Url Grundadressen}.
 *
 */
public enum Source {

    /**
     * Every path starts with "/" because Url splits its request part off at the first "/" after
     * the scheme. Without it the path would be glued onto the host text, no request would exist,
     * and query parameters would be silently dropped. Only TOOL_GRID_INSTRUMENTS points at a v2
     * path.
     */
    ARTICLE_TEASER("/v1/identifier/article_teaser"),
    CUSTOMER_COBA_MICROSITE("/v1/customer/commerzbank/microsite"),
    CUSTOMER_COMSTAGE_MICROSITE("/v1/customer/comstage/microsite"),
    CUSTOMER_DBX_INDICATION_LIST("/v1/customer/xmarkets/indication_list"),
    CUSTOMER_DBX_MICROSITE("/v1/customer/xmarkets/microsite"),
    CUSTOMER_HSBC_MATCHING_DERIVATIVE_LIST("/v1/customer/hsbc/matching_derivative_list"),
    CUSTOMER_HSBC_MICROSITE("/v1/customer/hsbc/microsite"),
    CUSTOMER_HVB_MICROSITE("/v1/customer/hvb/microsite"),
    DEPOT_PORTFOLIO("/v1/portfolio/portfolio"),
    DEPOT_PORTFOLIO_CASH_BOOK("/v1/portfolio/book_cash"),
    DEPOT_PORTFOLIO_CASH_CHANGE("/v1/portfolio/change_cash"),
    DEPOT_PORTFOLIO_COMMENT_ADD("/v1/portfolio/add_comment"),
    DEPOT_PORTFOLIO_COMMENT_CHANGE("/v1/portfolio/change_comment"),
    DEPOT_PORTFOLIO_COMMENT_DELETE("/v1/portfolio/delete_comment"),
    DEPOT_PORTFOLIO_CREATE("/v1/portfolio/create"),
    DEPOT_PORTFOLIO_DELETE("/v1/portfolio/delete"),
    DEPOT_PORTFOLIO_INFO_LIST("/v1/portfolio/info_list"),
    DEPOT_PORTFOLIO_POSITION_BUY("/v1/portfolio/buy_position"),
    DEPOT_PORTFOLIO_POSITION_DELETE("/v1/portfolio/delete_position"),
    DEPOT_PORTFOLIO_POSITION_LIMITS("/v1/portfolio/set_limits"),
    DEPOT_PORTFOLIO_POSITION_PAYOUT_ADD("/v1/portfolio/add_payout"),
    DEPOT_PORTFOLIO_POSITION_PAYOUT_CHANGE("/v1/portfolio/change_payout"),
    DEPOT_PORTFOLIO_POSITION_PAYOUT_DELETE("/v1/portfolio/delete_payout"),
    DEPOT_PORTFOLIO_POSITION_SELL("/v1/portfolio/sell_position"),
    DEPOT_PORTFOLIO_TRANSACTION_CHANGE("/v1/portfolio/change_transaction"),
    DEPOT_PORTFOLIO_TRANSACTION_DELETE("/v1/portfolio/delete_transaction"),
    DEPOT_PORTFOLIO_RENAME("/v1/portfolio/rename"),
    DEPOT_PORTFOLIO_CASH_DELETE("/v1/portfolio/delete_cash"),
    DEPOT_WATCHLIST("/v1/watchlist/watchlist"),
    DEPOT_WATCHLIST_ARTICLE_TEASER("/v1/watchlist/article_teaser_list"),
    DEPOT_WATCHLIST_COMMENT_ADD("/v1/watchlist/add_comment"),
    DEPOT_WATCHLIST_COMMENT_CHANGE("/v1/watchlist/change_comment"),
    DEPOT_WATCHLIST_COMMENT_DELETE("/v1/watchlist/delete_comment"),
    DEPOT_WATCHLIST_CREATE("/v1/watchlist/create"),
    DEPOT_WATCHLIST_DELETE("/v1/watchlist/delete"),
    DEPOT_WATCHLIST_INFO_LIST("/v1/watchlist/info_list"),
    DEPOT_WATCHLIST_POSITION_ADD("/v1/watchlist/add_position"),
    DEPOT_WATCHLIST_POSITION_ADD_INFO("/v1/watchlist/add_position_info"),
    DEPOT_WATCHLIST_POSITION_DELETE("/v1/watchlist/delete_position"),
    DEPOT_WATCHLIST_POSITION_LIMITS("/v1/watchlist/set_limits"),
    DEPOT_WATCHLIST_RENAME("/v1/watchlist/rename"),
    INDEX_CONSTITUENTS("/v1/index/constituent_list"),
    INSTRUMENT("/v1/identifier/instrument"),
    INSTRUMENT_CHART_ANALYSIS("/v1/instrument/chart_analysis"),
    INSTRUMENT_MIXED_TEASER("/v1/instrument/mixed_teaser_list"),
    INSTRUMENT_PRODUCT_LIST("/v1/instrument/product_list"),
    INSTRUMENT_SUGGESTION_LIST("/v1/instrument/suggestion_list"),
    MARKET_NEWS_AMERICA("/v1/market/america/article_teaser_list"),
    MARKET_NEWS_ASIA("/v1/market/asia/article_teaser_list"),
    MARKET_NEWS_AUSTRIA("/v1/market/austria/article_teaser_list"),
    MARKET_NEWS_COMMODITY("/v1/market/commodity/article_teaser_list"),
    MARKET_NEWS_EUROPE("/v1/market/europe/article_teaser_list"),
    MARKET_NEWS_EXCHANGE_RATE("/v1/market/exchange_rate/article_teaser_list"),
    MARKET_NEWS_GERMANY("/v1/market/germany/article_teaser_list"),
    MARKET_NEWS_SWITZERLAND("/v1/market/switzerland/article_teaser_list"),
    MARKET_NEWS_WORLD("/v1/market/world/article_teaser_list"),
    MARKET_OVERVIEW_LIST("/v1/market/overview_price_list"),
    PRICE("/v1/identifier/price"),
    SEARCH_BOND("/v1/search/bond"),
    SEARCH_BOND_CONFIG("/v1/search/bond/config"),
    SEARCH_CERTIFICATE_CONFIG("/v1/search/certificate/config"),
    SEARCH_ETF_CONFIG("/v1/search/etf/config"),
    SEARCH_FUND("/v1/search/fund"),
    SEARCH_FUND_CONFIG("/v1/search/fund/fund_only_config"),
    SEARCH_DERIVATIVE("/v1/search/derivative"),
    SEARCH_GENERAL("/v1/search/general"),
    SEARCH_INSTRUMENTS("/v1/search/instrument_list"),
    SEARCH_STOCK("/v1/search/stock"),
    SEARCH_STOCK_CONFIG("/v1/search/stock/config"),
    SEARCH_WARRANT_CONFIG("/v1/search/warrant/config"),
    TOOL_GRID_INSTRUMENTS("/v2/tool/grid/instruments"),
    TOOL_WIDGET_NEWS_LIST("/v1/tool/widget/news_list"),
    TOOL_WIDGET_PRICE_LIST("/v1/tool/widget/price_list"),
    TEST_RANDOM_PRICES("/v1/test/random_price_list"),
    TEST_MIXED_TEASERS("/v1/test/mixed_teaser_list");

    private final String path; // sub url

    /**
     *
     * Konstruktor für das Aufrufen aus Enum heraus mithilfe der {@code values()} Methode.
     * Speichert die zum Mappen notwendigen Daten.
     *
     * @param path Der {@link String} mit der Adresse des Webservices.
     */
    private Source(String path) {
        this.path = path;
    }

    /**
     * @return Liefert den Pfad alleine ohne Hostadresse.
     */
    public String getPath() {
        return this.path;
    }
    /**
     * Liminiertes Mapping ohne zusätzliche Parameter.
     *
     * @return Neue {@link Url} mit dem hinterlegten Pfad als {@link String} und der entsprechenden Hostadresse als Grundlage.
     */
    public Url map() {
        // The host is read from Configuration on every call, so a changed environment takes effect
        // on the next mapping. Each call returns a new Url, so callers can add parameters without
        // affecting one another.
        return new Url(Configuration.getEnvironment().getHost() + this.path);
    }

    /**
     * Liminiertes Mapping mit Angabe von zusätzlichen Queryparametern.
     * Dabei kann der übergebene {@link QueryParameter} null sein.
     *
     * @param parameter {@link QueryParameter} für Mapping, kann null sein.
     * @return {@link #map}
     */
    public Url map(QueryParameter parameter) {
        Url url = map();
        // A null parameter yields the bare address. A non-null one is also ignored when the Url
        // has no request part, because setQueryParameter only acts on a request.
        if (parameter != null) {
            url.setQueryParameter(parameter);
        }
        return url;
    }

    /**
     * Liminiertes Mapping mit Angabe von Identifier zum hinzufügen der Queryparametern.
     *
     * @param identifier {@link Identifier} für Mapping, kann null sein.
     * @return {@link #map}
     */
    public Url map(Identifier identifier) {
        Url url = map();
        if (identifier != null) {
            // The identifier writes its own query parameters into the Url. A null identifier
            // yields the same bare address as map().
            identifier.addQueryParameters(url);
        }
        return url;
    }


}
