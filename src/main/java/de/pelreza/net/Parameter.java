package de.pelreza.net;

import android.util.Log;

import de.pelreza.resources.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public enum Parameter implements Constants {

	/** Caching parameter to defeat browser caching. */
    _CACHE_MISS("_"),

    /** The charset */
    _CI,

    /** The content type. */
    _ET,

    /** The format. */
    _F,

    /** The language locale. */
    _LOCALE,

    /** The result structure. */
    _R,
    ABSTRACT,
    ACCEPTADS,
    ACTIVITY_TYPE_LIST,
    AD_MODEL,
    ADVERTISING_NOTICE,
    AKTIEN_SENSOR_PROMO_BADGE_ENABLED,
    AKTIENSENSOR_LANDINGPAGE_INFO,
    AMOUNT_CASH,
    AMOUNT_PAYOUT,
    ANNOUNCEMENT,
    ANSWER,
    APPBOY_ENABLED,
    APPBOY_TRACKING_ENABLED,
    ARTICLE,
    /** An article teaser. */
    ARTICLE_TEASER,
    /** A list of article teasers. */
    ARTICLE_TEASER_LIST,
    /** The articles. */
    ARTICLES,
    /** The ask quote. */
    ASK,
    /** The ask calculation result. */
    ASK_R,
    /** The authorization token. */
    AUTH_TOKEN,
    AUTH_TOKEN_VALID,
    AVAILABLE_KEYS,
    BARRIER,
    BARRIER_HIT,
    BARRIER_UNIT,
    BASE_DATA,
    BENCHMARKS,
    BERNECKER_BOERSENKOMPASS_LANDINGPAGE_INFO,
    /** The bid. */
    BID,
    /** The bid calculation result. */
    BID_R,
    /** The list of bonds. */
    BOND_LIST,
    BONDS,
    BONUS,
    BONUS_LEVEL,
    BONUS_LEVEL_UNIT,
    BONUS_YIELD_PCT,
    BONUS_YIELD_PER_ANNUM_PCT,
    BRANCH,
    BREAK_EVEN,
    BREAK_EVEN_UNIT,
    BROKER_DEFINITIONS,
    CAP,
    CAP_UNIT,
    /**
     * These keys are the lowercase "utm_" names, not the constant identifiers.
     */
    CAMPAIGN_TRACKING_CAMPAIGN("utm_campaign"),
    /**
     * Shares "utm_source" with the utm_source constant declared further down, which wins the
     * reverse lookup.
     */
    CAMPAIGN_TRACKING_SOURCE("utm_source"),
    CAMPAIGN_TRACKING_MEDIUM("utm_medium"),
    CAMPAIGN_TRACKING_TERM("utm_term"),
    CAMPAIGN_TRACKING_CONTENT("utm_content"),
    CASH,
    CATEGORY,
    CHARGES,
    CHARGES_R,
    CHART,
    /**
     * Benchmark slots exist only for indices 0 to 4, each with colour, instrument id, notation id
     * and name. A sixth benchmark needs four new constants following the same "chart.bm[n]"
     * pattern.
     */
    CHART_BENCHMARK_0_COLOR("chart.bm[0].color"),
    CHART_BENCHMARK_0_ID_INSTRUMENT("chart.bm[0].key.idInstrument"),
    CHART_BENCHMARK_0_ID_NOTATION("chart.bm[0].key.id"),
    CHART_BENCHMARK_0_NAME("chart.bm[0].name"),
    CHART_BENCHMARK_1_COLOR("chart.bm[1].color"),
    CHART_BENCHMARK_1_ID_INSTRUMENT("chart.bm[1].key.idInstrument"),
    CHART_BENCHMARK_1_ID_NOTATION("chart.bm[1].key.id"),
    CHART_BENCHMARK_1_NAME("chart.bm[1].name"),
    CHART_BENCHMARK_2_COLOR("chart.bm[2].color"),
    CHART_BENCHMARK_2_ID_INSTRUMENT("chart.bm[2].key.idInstrument"),
    CHART_BENCHMARK_2_ID_NOTATION("chart.bm[2].key.id"),
    CHART_BENCHMARK_2_NAME("chart.bm[2].name"),
    CHART_BENCHMARK_3_COLOR("chart.bm[3].color"),
    CHART_BENCHMARK_3_ID_INSTRUMENT("chart.bm[3].key.idInstrument"),
    CHART_BENCHMARK_3_ID_NOTATION("chart.bm[3].key.id"),
    CHART_BENCHMARK_3_NAME("chart.bm[3].name"),
    CHART_BENCHMARK_4_COLOR("chart.bm[4].color"),
    CHART_BENCHMARK_4_ID_INSTRUMENT("chart.bm[4].key.idInstrument"),
    CHART_BENCHMARK_4_ID_NOTATION("chart.bm[4].key.id"),
    CHART_BENCHMARK_4_NAME("chart.bm[4].name"),
    /**
     * This key is "key.codeMarket" and differs from CODE_MARKET, whose key is "CODE_MARKET". Both
     * can be used side by side without colliding.
     */
    CHART_CODE_MARKET("key.codeMarket"),
    /**
     * Shares the value "codeResolution" with CHART_RESOLUTION, so reverse lookup of that key never
     * returns this constant.
     */
    CHART_CODE_RESOLUTION("codeResolution"),
    CHART_END("end"),
    CHART_EXPIRES("expires"),
    CHART_FONT_SIZE("chart.fontSize"),
    CHART_HASH("hash"),
    CHART_HEIGHT("chart.height"),
    /**
     * Indication slots exist only for indices 0 to 3. Each has a single parameter and a single
     * renderer at index 0.
     */
    CHART_INDICATION_0_ID("chart.ind[0].id"),
    CHART_INDICATION_0_PARAM_0("chart.ind[0].param[0]"),
    CHART_INDICATION_0_RENDERER_0_COLOR("chart.ind[0].renderer[0].color"),
    CHART_INDICATION_0_RENDERER_0_DISPLAY("chart.ind[0].renderer[0].display"),
    CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH("chart.ind[0].renderer[0].strokeWidth"),
    CHART_INDICATION_0_RENDERER_0_NAME("chart.ind[0].renderer[0].name"),
    CHART_INDICATION_1_ID("chart.ind[1].id"),
    CHART_INDICATION_1_PARAM_0("chart.ind[1].param[0]"),
    CHART_INDICATION_1_RENDERER_0_COLOR("chart.ind[1].renderer[0].color"),
    CHART_INDICATION_1_RENDERER_0_DISPLAY("chart.ind[1].renderer[0].display"),
    CHART_INDICATION_1_RENDERER_0_STROKE_WIDTH("chart.ind[1].renderer[0].strokeWidth"),
    CHART_INDICATION_1_RENDERER_0_NAME("chart.ind[1].renderer[0].name"),
    CHART_INDICATION_2_ID("chart.ind[2].id"),
    CHART_INDICATION_2_PARAM_0("chart.ind[2].param[0]"),
    CHART_INDICATION_2_RENDERER_0_COLOR("chart.ind[2].renderer[0].color"),
    CHART_INDICATION_2_RENDERER_0_DISPLAY("chart.ind[2].renderer[0].display"),
    CHART_INDICATION_2_RENDERER_0_STROKE_WIDTH("chart.ind[2].renderer[0].strokeWidth"),
    CHART_INDICATION_2_RENDERER_0_NAME("chart.ind[2].renderer[0].name"),
    CHART_INDICATION_3_ID("chart.ind[3].id"),
    CHART_INDICATION_3_PARAM_0("chart.ind[3].param[0]"),
    CHART_INDICATION_3_RENDERER_0_COLOR("chart.ind[3].renderer[0].color"),
    CHART_INDICATION_3_RENDERER_0_DISPLAY("chart.ind[3].renderer[0].display"),
    CHART_INDICATION_3_RENDERER_0_STROKE_WIDTH("chart.ind[3].renderer[0].strokeWidth"),
    CHART_INDICATION_3_RENDERER_0_NAME("chart.ind[3].renderer[0].name"),
    CHART_PORTFOLIO_NAME("portfolioName"),
    CHART_PORTFOLIO_USER("portfolioUser"),
    CHART_PRICE_TYPE("priceType"),
    /**
     * Declared after CHART_CODE_RESOLUTION with the same value, so this is the constant
     * getBy("codeResolution") returns.
     */
    CHART_RESOLUTION("codeResolution"),
    CHART_START("start"),
    CHART_STROKE_WIDTH("chart.strokeWidth"),
    CHART_TIMESPAN("timeSpan"),
    CHART_TYPE("chart.type"),
    CHART_VARIANT,
    CHART_WIDTH("chart.width"),
    CHART_X_AXIS_DATE_FORMAT("chart.xAxis.dateFormat"),
    /** The code. */
    CODE,
    CODE_MARKET,
    CODE_QUALITY_PRICE,
    CODE_TYPE_ORDER,
    COLORS,
    COMMENT,
    COMPANY_PROFILE,
    COMPETITOR,
    CONFIGURATION,
    CONTENT_ITEM_LIST,
    CONSTITUENT_LIST,
    COUPON,
    COUPON_PER_ANNUM,
    COVER_RATIO,
    CPC,
    CREATE,
    CREDIT,
    CURRENCY_FROM,
    CURRENCY_TO,
    CURRENT_PERIOD_START,
    CURRENT_PERIOD_END,
    CURRENT_YIELD,
    CUSTODIAN_BANK_FEE_PCT,
    CUSTOMER,
    CUSTOMER_INTEGRATION,
    CUSTOMER_INTEGRATION_LIST,
    CUSTOMER_INTEGRATION_TYPE,
    CUSTOMER_PRESENTATION,
    CUSTOMER_TRACKING_ID,
    /** The 1 day reference value. */
    D1,
    DATA,
    /** The date of the earnings. */
    DATE_EARNING,
    /** The date of issue. */
    DATE_EMISSION,
    DATE_FIRST_TRADING_DAY,
    DATE_LAST_TRADING_DAY,
    DATE_MATURITY,
    DATE_PAYMENT,
    DATE_TRANSACTION,
    DATETIME,
    DATETIME_R,
    /** The updatetime of the ask quote. */
    DATETIME_ASK,
    /** The updatetime of the bid quote. */
    DATETIME_BID,
    DATETIME_CREATION,
    DATETIME_CREATION_R,
    // date and time of emission
    DATETIME_EMISSION,
    DATETIME_EXECUTION,
    DATETIME_EXECUTION_R,
    /** The update time of the year high price quote. */
    DATETIME_HIGH_PRICE_1_YEAR,
    DATETIME_MATURITY,
    /** The update time of the year low price quote. */
    DATETIME_LOW_PRICE_1_YEAR,
    /** The date of the payout. */
    DATETIME_PAYOUT,
    /** The updatetime of the general quote. */
    DATETIME_PRICE,
    DATETIME_TRANSACTION,
    /** The result of the datetime transaction calculation. */
    DATETIME_TRANSACTION_R,
    DEFAULT_KEYS,
    DEFAULT_PERIOD,
    DELTA,
    DEPOT_IDENTIFIER_TYPE,
    DEPOT_IDENTIFIER_VALUE,
    // type of depot limit
    DEPOT_UNIT,
    // limit of depot
    DEPOT_LIMIT,
    DEPOT_URL_LIST,
    /** list of derivatives */
    DERIVATIVE_LIST,
    DERIVATIVE_TYPES,
    DESCRIPTION,
    DEVISEN100_LANDINGPAGE_INFO,
    DFP_BANNER_ENABLED,
    DFP_ENABLED,
    DFP_KEYWORD,
    DFP_LABEL,
    DFP_INTERSTITIAL_ENABLED,
    DIFFERENCE_BARRIER,
    DIFFERENCE_BARRIER_PCT,
    DIFFERENCE_BARRIER_UNIT,
    DIFFERENCE_CAP,
    DIFFERENCE_CAP_PCT,
    DIFFERENCE_CAP_UNIT,
    DIFFERENCE_DOWN_BARRIER_PCT,
    DIFFERENCE_EMISSION_PRICE,
    DIFFERENCE_EMISSION_PRICE_PCT,
    DIFFERENCE_EMISSION_PRICE_UNIT,
    DIFFERENCE_KNOCKIN,
    DIFFERENCE_KNOCKOUT,
    DIFFERENCE_KNOCKOUT_PCT,
    DIFFERENCE_KNOCKOUT_UNIT,
    DIFFERENCE_LOWER_LIMIT_PCT,
    DIFFERENCE_LOWER_LIMIT_PCT_R,
    DIFFERENCE_STRIKE,
    DIFFERENCE_STRIKE_PCT,
    DIFFERENCE_STRIKE_UNIT,
    DIFFERENCE_UPPER_LIMIT_PCT,
    DIFFERENCE_UPPER_LIMIT_PCT_R,
    DISCLAIMER_TEXT_APPS,
    DISCOUNT,
    DISCOUNT_ASK_PCT,
    DISCOUNT_PCT,
    /** The unit of the discount. */
    DISCOUNT_UNIT,
    DIV_YIELD,
    EARNING,
    EMAIL,
    // error message for blocking registration if an account with this mail address already exists
    EMAIL_ALREADY_EXISTS,
    EMISSION_PRICE,
    // unit of emission price
    EMISSION_PRICE_UNIT,
    EMISSION_VOLUME,
    // unit of emission volume
    EMISSION_VOLUME_UNIT,
    ETFS,
    EXCHANGE_RATES,
    EXERCISE_STYLE,
    EXTRIBUTOR,
    /** The fee. */
    FEE,
    /** Key for adfree landing page info. */
    PELREZA_ADFREE_LANDINGPAGE_INFO,
    /** Key for COT report landing page info. */
    PELREZA_COTREPORT_LANDINGPAGE_INFO,
    FIRST,
    FIRST_R,
    FISCAL_YEAR,
    FLOPS,
    /** A feed message. */
    FM,

    /** Form items: e.g. input fields. */
    FORM_ITEMS,
    FREQUENCY_CAP,
    FREQUENCY_CAP_DURATION,
    FUND_LIST,
    FUNDAMENTAL_DATA,
    FUNDS,
    GAIN_ABS,
    GAIN_REL,
    GAIN_REL_R,
    /** The gamma greek parameter. */
    GAMMA,
    // push notification key android
    FCM_DEVICE_TOKEN("DEVICE_TOKEN"),
    // push notification key android for prev versions
    FCM_PREV_DEVICE_TOKEN("PREV_DEVICE_TOKEN"),
    // push notification key Android
    FCM_RESSORTS("SUBSCRIBED_RESSORTS"),
    // push notification key android for earlier versions
    GCM_TOKEN,
    GEARING,
    GEARING_ASK,

    GENDER,
    GROUP,
    GROUPS,
    HEADLINE,
    HIGH,
    HIGH_R,
    HIGH_PRICE_1_YEAR,
    HIGH_PRICE_1_YEAR_R,
    HIST,
    /** The id. */
    ID,
    ID_BRANCH,
    ID_CATEGORY_APPLICATION,
    ID_COUNTRY,
    ID_EXERCISE_RIGHT,
    ID_GROUP_ISSUER,
    ID_INSTRUMENT,
    ID_INSTRUMENT_UNDERLYING,
    ID_INVESTMENT_FOCUS,
    ID_LOGO,
    ID_NOTATION,
    ID_NOTATION_UNDERLYING,
    ID_PAYOUT,
    ID_POSITION,
    ID_SUBCATEGORY_APPLICATION,
    ID_TRANSACTION,
    ID_TYPE_BOND,
    ID_TYPE_CAPITALISATION,
    ID_TYPE_COUPON,
    ID_TYPE_FUND,
    ID_TYPE_IMAGE_LOGO,
    ID_TYPE_INSTRUMENT_UNDERLYING,
    ID_TYPE_PAYOUT,
    ID_TYPE_TRANSACTION,
    /** The identifier. */
    IDENTIFIER,
    IDENTIFIER_DESCRIPTION,
    IDENTIFIER_PROPS,
    IDENTIFIER_PROPERTIES,
    IDENTIFIER_TYPE,
    IDENTIFIER_VALUE,
    IDENTIFIERS,
    IMAGE_URL,
    /** The implied volatility. */
    IMPLIED_VOLATILITY,
    INDICATION_MAPPING,
    INDICATION_PROVIDER,
    INDICES,
    INSTRUMENT,
    INSTRUMENT_LIST,
    INSTRUMENT_UNDERLYING,
    INSTRUMENT_WIKIFOLIO,
    INTRADAY,
    INTRINSIC_VALUE,
    INTRINSIC_VALUE_UNIT,
    IS_CALLABLE,
    IS_CONFIRMED,
    IS_DEFAULT,
    IS_ESTIMATED,
    ID_EXCHANGE_TRADED,
    IS_INDICATION,
    IS_INTERNAL,
    IS_LOWER_LIMIT,
    IS_OPEN_ENDED,
    IS_PERSONALIZED,
    // enable frontend privacy to be set to default configuration
    IS_PRIVACY_DEFAULT_ENABLED,
    // flag for enabling frontend privacy choice to be set to enabled Google analytics
    IS_PRIVACY_GA_ENABLED,
    IS_PRIVACY_SZM_ENABLED,
    IS_SHOW_FULL_TEXT,
    IS_UPPER_LIMIT,
    ISIN,
    ISO_CODE,
    ISO_COUNTRY,
    ISO_COUNTRY_ISSUER,
    ISO_CURRENCY,
    ISO_CURRENCY_EARNING,
    ISO_CURRENCY_FUND,
    ISO_CURRENCY_PORTFOLIO,
    ISO_CURRENCY_VOLUME,
    ISSUER,
    ISSUER_NAME,
    ITEMS,
    ITEM_LIST,
    IS_EXCHANGE_TRADED,
    KEY,
    KEY_FIGURES,
    KICKER,
    KGV,
    KGV_R,
    KNOCKIN_THRESHOLD,
    KNOCKIN_THRESHOLD_UNIT,
    KNOCKOUT_THRESHOLD,
    KNOCKOUT_THRESHOLD_HIT,
    KNOCKOUT_THRESHOLD_UNIT,
    /** Label of a tag of an entity. */
    LABEL,
    /** The last price quote. */
    LAST,
    LINK_TYPE,
    LOGO_ICON_URL,
    LOGIN,
    LOGIN_TOKEN,
    LOW,
    LOW_R,
    LOW_PRICE_1_YEAR,
    LOW_PRICE_1_YEAR_R,
    LOWER_PRICE_ALERTING,
    LOWER_PRICE_ALERTING_R,
    M1,
    M6,
    MAIL_SENT,
    MARKET,
    MARKET_CAP,
    MARKET_CAP_UNIT,
    MARKET_LIST,
    MARKET_SEGMENT_PRICE_LIST,
    MARKETS,
    MAX,
    MAX_EARNING,
    MAX_EARNING_PCT,
    MAX_EARNING_PER_ANNUM_PCT,
    MAX_EARNING_UNIT,
    MAX_PCT_INITIAL_FEE,
    MAX_PCT_MANAGEMENT_FEE,
    MAX_PCT_REDEMPTION_FEE,
    MAX_VALUE,
    MESSAGE,
    /** The meta information. */
    META,
    MIN_COUPON,
    MIN_VALUE,
    /** Anything that can be shown in the newsstream. */
    MIXED_TEASER_LIST,
    MONEY_UNIT,
    MONEYNESS,
    NAME,
    NAME_COMPANY,
    NAME_COUNTRY,
    /** The depot name. */
    NAME_DEPOT,
    NAME_DEPOT_NEW,
    NAME_INSTRUMENT,
    NAME_PRODUCT_ISSUER,
    NAME_TRADER,
    NAME_TYPE_BOND,
    NAME_TYPE_CAPITALISATION,
    NAME_TYPE_TRANSACTION,
    NAME_WIKIFOLIO,
    /** The news information. */
    NEWS,
    /** Type of news content to get. */
    NEWS_CONTENT_TYPE,
    NEWSLETTER,
    /** newsletter list */
    NEWSLETTER_LIST,
    NEWSLETTER_REGSOURCE,
    NOMINAL,
    NOMINAL_INFO,
    NUMBER_CONSTITUENTS,
    NUMBER_EQUAL,
    NUMBER_FLOP,
    NUMBER_POSITIONS,
    NUMBER_SHARES,
    NUMBER_SHARES_UNIT,
    NUMBER_SHARES_R,
    NUMBER_TOP,
    /** The omega greek parameter */
    OMEGA,
    ORDER_KEY,
    OWNERS,
    PARTICIPATION_RATE_WIN,
    PASSWORD,
    PER,
    PERCENTAGE,
    PERCENTAGE_R,
    PERFORMANCE,
    PERFORMANCE_1M,
    PERFORMANCE_1Y,
    PERFORMANCE_1Y_R,
    PERFORMANCE_4W,
    /** The performance results. */
    PERFORMANCE_4W_R,
    PERFORMANCE_ABS,
    PERFORMANCE_ABS_1_WEEK,
    PERFORMANCE_ABS_3_MONTHS,
    PERFORMANCE_ABS_6_MONTHS,
    PERFORMANCE_ABS_4_WEEKS,
    PERFORMANCE_ABS_1_YEAR,
    PERFORMANCE_ABS_3_YEARS,
    PERFORMANCE_ABS_5_YEARS,
    PERFORMANCE_PCT,
    PERFORMANCE_PCT_R,
    PERFORMANCE_PCT_1_WEEK,
    PERFORMANCE_PCT_1_WEEK_R,
    PERFORMANCE_PCT_3_MONTHS,
    PERFORMANCE_PCT_3_MONTHS_R,
    PERFORMANCE_PCT_6_MONTHS,
    PERFORMANCE_PCT_6_MONTHS_R,
    PERFORMANCE_PCT_4_WEEKS,
    PERFORMANCE_PCT_4_WEEKS_R,
    PERFORMANCE_PCT_1_YEAR,
    PERFORMANCE_PCT_1_YEAR_R,
    PERFORMANCE_PCT_3_YEARS,
    PERFORMANCE_PCT_3_YEARS_R,
    PERFORMANCE_PCT_5_YEARS,
    PERFORMANCE_PCT_5_YEARS_R,
    PERFORMANCE_TOTAL,
    PERFORMANCE_TOTAL_R,
    PERFORMANCE_WIKIFOLIO,
    PHOTO,
    /** List of Urls for downloading photos. */
    PHOTO_URL_LIST,

    PORTFOLIO,
    PORTFOLIO_INFO_LIST,
    PORTFOLIO_TRANSACTION_LIST,
    POSITION,
    POSITION_LIST,
    POST_TEXT,
    PREMIUM,
    PREMIUM_CONFIGURATION,
    PREMIUM_PER_ANNUM,
    PRESENT_VALUE,
    PRESENT_VALUE_UNIT,
    PREVIOUS_LAST,
    PREVIOUS_LAST_R,
    /** A price. */
    PRICE,
    PRICE_BOOK,
    PRICE_BUY,
    PRICE_EXECUTION,
    /** A list of price quotes. */
    PRICE_LIST,
    /** A map of quotes. */
    PRICE_MAP,

    /** Indication price map. */
    PRICE_INDICATION_MAPPING,
    /** The calculation result of the general quote. */
    PRICE_R,
    PRICE_UNDERLYING,
    PRICE_UNDERLYING_UNIT,
    PRODUCT_CODE,
    PRODUCT_ID,
    PRODUCT_LIST,
    PROFIT_LOSS_POTENTIAL_ABS,
    PROFIT_LOSS_POTENTIAL_PCT,
    PROFIT_LOSS_POTENTIAL_PCT_R,
    PROFIT_LOSS_REALIZED_ABS,
    PROFIT_LOSS_REALIZED_ABS_R,
    PROFIT_LOSS_TODAY_ABS,
    PROFIT_LOSS_TODAY_PCT,
    PROFIT_LOSS_TODAY_PCT_R,
    PROFIT_LOSS_TOTAL_ABS,
    PROFIT_LOSS_TOTAL_ABS_R,
    PROPERTIES,
    PROSPECT_URL,
    /** The provider. */
    PROVIDER,
    PUBLICATION_LIST,
    PURCHASE_PRICE,
    PURCHASED_PRODUCT_LIST,
    QUERY,
    QUERY_PARAMETERS,
    QUESTION,
    /** A quote. */
    QUOTE,
    QUOTE_LIST,
    // real-time instruments
    REALTIME_INDICATIONS,
    REASONABLE_PERIODS,
    REFERRER,
    RELATED,
    /** A result. */
    RESULT,
    SEARCH_ADVERTISEMENT,
    SEARCH_FIELD,
    SEARCH_RESULT,
    SEARCH_VALUE,
    SECTOR,
    SEGMENT_TYPE,
    SHARPE_RATIO_1Y,
    SHOW_ALL,
    SIDEWAYS_YIELD,
    SIDEWAYS_YIELD_PCT,
    SIDEWAYS_YIELD_PER_ANNUM,
    SIDEWAYS_YIELD_UNIT,
    SORT,
    SORT_ORDER,
    /** The source. */
    SOURCE,
    SOURCE_ID,
    SOURCE_NAME,
    SOURCE_URL,
    SPECIAL,
    SPECIAL_TEASER,
    SPREAD,
    SPREAD_ASK_PCT,

    SPREAD_HARMONISED,
    SPREAD_HARMONISED_UNIT,
    SPREAD_UNIT,
    SPREAD_PCT,
    STOCK_LIST,
    STOCKS,
    STRIKE,
    STRIKE_UNIT,
    SUBCATEGORY,
    SUBSCRIPTION,
    SUBTEXT,
    SUCCESS,
    SUM_INVESTMENTS,
    SUM_PORTFOLIO,
    SUM_POSITIONS,
    SYMBOL,
    TARGET,
    TEASER_ABSTRACT,
    /** A list of teasers. */
    TEASER_LIST,
    /** A teaser photo. */
    TEASER_PHOTO,
    TEST_MODE,
    TEXT,
    TEXT_POSITION,
    THETA_DAY_PCT,
    THETA_WEEK_PCT,
    TIMESTAMP,
    // timestamp of last notification received on mobile system
    TIMESTAMP_NOTIFICATION,
    /** The title. */
    TITLE,
    TOOL_TYPE,
    TOP_ARTICLE_TEASER_LIST,
    TOP_VIDEO_TEASER_LIST,
    TOP_FLOP_INFO,
    TOP_WIKIFOLIOS,
    TOPS,
    TOTAL_EXPENSE_RATIO,
    TOTAL_MONEY,
    TOTAL_VOLUME,
    TRACKING_INFO,
    TYPE,
    TYPE_DEPOT,
    TYPE_SETTLEMENT,
    TYPE_SUBSCRIPTION,
    UNDERLYING,
    UNDERLYINGS,
    UNIT,
    UNIT_SHORT,
    UNIT_WIKIFOLIO,
    UNIT_SHORT_WIKIFOLIO,
    UPPER_PRICE_ALERTING,
    UPPER_PRICE_ALERTING_R,
    URL,
    URL_LIST,
    /**
     * Lowercase identifiers like this one are sent as written, since the no-argument constructor
     * copies name().
     */
    utm,
    /**
     * Declared after CAMPAIGN_TRACKING_SOURCE with the same value "utm_source", so
     * getBy("utm_source") returns this constant.
     */
    utm_source,
    /** The permanent id. */
    UUID,
    VALUE,
    VALUE_R,
    VALUE_ABS,
    VALUE_BUY,
    VALUE_PCT,
    VALUE_PORTFOLIO,
    /** The vega greek parameter. */
    VEGA,
    VERSION,
    /** A video teaser. */
    VIDEO_TEASER,
    /** A list of video teasers. */
    VIDEO_TEASER_LIST,
    VIDEO_URL_MP4,
    VIEW,
    VOLA250,
    VOLATILITY_1Y,
    VOLATILITY_250D,
    VOLUME,
    VOLUME_4W,
    VOLUME_ASK,
    VOLUME_BID,
    VOLUME_FUND_EURO,
    VOLUME_UNIT,
    W1,
    WATCHLIST_INFO_LIST,
    /** The view uri. */
    WEB_VIEW_URL,
    WEEK,
    /** Widget identifier to associate a widget with a widget configuration Integer as String. */
    WIDGET_ID,
    WIDGET_SETTINGS_DATA_SOURCE,
    WIDGET_SETTINGS_DATA_SOURCE_TYPE,
    WIDGET_SETTINGS_DEPOT_OPTION,
    WIDGET_SETTINGS_DEPOT_NAME,
    WIDTH,
    /** The wikifolio. */
    WIKIFOLIO,
    WIKIFOLIO_COMMENT_LIST,
    WIKIFOLIO_DATA,
    WIKIFOLIO_ITEM_LIST,
    WIKIFOLIO_LIST,
    WIKIFOLIO_TRADE_LIST,
    WIKIFOLIO_UNDERLYING_LIST,
    WKN,
    XXX,
    Y1,
    Y5,
    YEAR,
    YIELD,
    YIELD_R,
    YIELD_TO_MATURITY,

    /** Header of any Ora object. */
    HEADER,
    /** A promotional teaser. */
    PROMO_TEASER,
    /** A photo of a promotional teaser. */
    PROMO_TEASER_PHOTO,
    ADVANTAGES,
    ADVANTAGES_LIST,
    TESTIMONIAL,
    AUTHORS,
    AUTHOR_LIST,
    BULLET_POINT_LIST,
    SKU,
    ACTIVE,
    SKU_LIST,
    /** A list of premium product teasers. */
    PREMIUM_PRODUCT_TEASER_LIST,
    ORDER_ID,
    PACKAGE_NAME,
    DATETIME_PURCHASE,
    PURCHASE_TOKEN,
    DATETIME_START,
    DATETIME_EXPIRY,
    DATETIME_PURCHASE_R,
    PURCHASE_STATE,
    DATETIME_START_R,
    DATETIME_EXPIRY_R,
    IS_AUTORENEWING,
    IS_EXPIRED,
    /** A wrapper for the objects of in-app purchase products in particular for Google. */
    PURCHASE_GOOGLE_RECEIPT_DATA,
    /** Device type. */
    DEVICE_TYPE,
    LINK_TARGET,
    TARGET_PRICE_R,
    STOP_PRICE_R,
    RECOMMENDATION_LIST,
    RECOMMENDATION_TYPE,
    PRICE_TYPE,
    TARGET_PRICE,
    STOP_PRICE,
    TYPED_PRICE_R,
    TYPED_PRICE,
    /** A chart (extended data). */
    EXTENDED_CHART,
    PERIOD,
    RESOLUTION,
    MOVING_AVERAGE_LIST,
    INDICATOR_LIST,
    BENCHMARK_LIST,
    DATETIME_END,
    DATETIME_END_R,
    /** The time span of a chart. */
    TIMESPAN,

    TRANSIENT_KEY,

    /** Whether to bypass cache in data retrieval or not. */
    BYPASS_CACHE,

    /** Order Type (e.g. Kaufauftrag). */
    ORDER_TYPE,
    /** Name of the Order Type (e.g. Kaufauftrag). */
    ORDER_TYPE_NAME,

    PRICE_BUY_R,
    /** Name of the Recommendation Type. */
    RECOMMENDATION_TYPE_NAME,
    BROKER_LIST,
    NAME_PRODUCT,

    LOGO,
    /** Trading URL List */
    TRADE_URL_LIST,

    ID_USER,
    FIRST_NAME,
    LAST_NAME,
    /** Type of Snippet. */
    TYPE_SNIPPET,
    LEVEL,
    ID_CAMPAIGN,
    ID_SNIPPET,
    IS_ADVERTISMENT,
    IS_NUMBERED_LIST,
    NAME_CAMPAIGN,
    /** Title of the call to action button. */
    BUTTON_CTA,
    /** Title of the button to dismiss the snippet. */
    BUTTON_DISMISS,
    /** Button of the snippet (when it only contains one button). */
    BUTTON_TITLE,
    /** Url of the button of the snippet. */
    BUTTON_URL,
    /** A list of snippets. */
    SNIPPET_LIST,
    PHOTO_SIMPLE,
    TRACKING_URL,
    /** URL to the advertisment. */
    TARGET_URL,
    ADVERTISMENT_LABEL,
    /** Tracking Information for Snippets. */
    SNIPPET_TRACK_ACTION,

    FAQ,
    FAQ_LIST,
    /**
     * The trailing comma before the semicolon ends the constant list. New constants can be
     * appended before it, but anything added after an existing constant with a shared value
     * changes which one getBy returns.
     */
    aktienReportDate,;

    private final String value;

    /**
     * Constructor - short notation in the backend.
     */
    private Parameter() {
        // Constants without an argument use their own identifier as the wire key. Renaming such a
        // constant changes the key sent to and matched from the backend. For example, renaming
        // ISIN would stop getBy("ISIN") from finding it.
        this.value = name();
    }

    /**
     * Constructor - long notation in the backend.
     *
     * @param value Value of the parameter.
     */
    private Parameter(final String value) {
        // The given string becomes the key instead of the identifier. The constant can then be
        // renamed freely, but the string must stay as the backend expects it.
        this.value = value;
    }

    /**
     * Reverse index from backend value to constant, keyed by value() and not by name(). It is
     * filled once in the static block below and only read afterwards. Class initialisation
     * finishes before any caller can reach getBy, so readers always see the filled map.
     */
    private static Map<String, Parameter> map = new HashMap<>();

    static {
        // Enum constructors may not touch non-constant static fields, so the index is built here,
        // after every constant exists. When two constants share a value, put overwrites and the
        // one declared later wins. For example, getBy("codeResolution") returns CHART_RESOLUTION,
        // not CHART_CODE_RESOLUTION, and getBy("utm_source") returns utm_source, not
        // CAMPAIGN_TRACKING_SOURCE. Reordering the declarations therefore changes what these
        // lookups return.
        for (final Parameter p : values())
            map.put(p.value(), p);
    }

    /**
     * Value of the parameter in the backend that represents the parameter in the system.
     *
     * @return The value of the parameter.
     */
    public String value() {
        return value;
    }

    /**
     * Map a queryParameter v to a type parameter.
     *
     * @param v The value of the parameter.
     * @return The queryParameter for this parameter.
     */
    public QueryParameter map(String v) {
        // Unlike the Enum overload, a null v is not turned into a null result here; it is handed
        // on to QueryParameter as it is.
        return new QueryParameter(this, v);
    }

    /**
     * Map a queryParameter v to a type parameter.
     *
     * @param v The value of the parameter.
     * @return The queryParameter for this parameter.
     */
    public QueryParameter map(int v) {
        // The int is sent in decimal with String.valueOf, so -5 becomes "-5" and 0 becomes "0".
        return new QueryParameter(this, String.valueOf(v));
    }

    /**
     * Map a queryParameter v to a type parameter.
     *
     * @param v The value of the parameter.
     * @return The queryParameter for this parameter, or null if v is null.
     */
    public QueryParameter map(Enum<?> v) {
        // A null enum yields a null QueryParameter rather than one with an empty value. The value
        // sent is v.name(), not value(), even when v is itself a Parameter. For example,
        // PRICE.map(CHART_TYPE) carries "CHART_TYPE", not "chart.type".
        return null == v ? null : new QueryParameter(this, v.name());
    }

    /**
     * Looks a constant up by its backend value, case-sensitively. getBy("chart.type") gives
     * CHART_TYPE, while getBy("CHART_TYPE") gives null because that constant's value is
     * "chart.type". A null key throws NoSuchElementException. An unknown key only logs a warning
     * and returns null, so callers must check the result.
     */
    public static Parameter getBy(String key) {
        if (key == null)
            throw new NoSuchElementException("unknown parameter :" + key);
        Parameter out = map.get(key);
        if (out == null)
            Log.w("F100Net", "failed to parse parameter :" + key);
        return out;
    }
}
