/*
 * Turns an integer view-type index into a newly built Android View. The index is read as the
 * ordinal of one of the enum constants, and viewFor maps that constant to a card, grid item, list
 * item or container view. Because lookup goes by ordinal, where each constant sits in the
 * declaration list is the contract between whatever produces the index and this factory. An index
 * past the last constant falls back to NONE, which logs an error and returns an empty plain View
 * instead of failing. No state is kept between calls, and each call constructs a fresh view with
 * the supplied Context.
 */
package de.pelreza.adapter.container

import android.content.Context
import android.util.Log
import android.view.View

import de.pelreza.view.PaddingCard
import de.pelreza.view.cards.Auth0LoginInfoCard
import de.pelreza.view.cards.BuzzAlarmsCard
import de.pelreza.view.cards.ChartContainerCard
import de.pelreza.view.cards.CommunitySentimentCard
import de.pelreza.view.cards.DossierInteractionBarCard
import de.pelreza.view.cards.EToroButtonCard
import de.pelreza.view.cards.ExpertsCarouselCard
import de.pelreza.view.cards.ExpertsListCard
import de.pelreza.view.cards.HeaderCard
import de.pelreza.view.cards.HomeArticleBigCard
import de.pelreza.view.cards.HomeArticleListCard
import de.pelreza.view.cards.HomeArticleTeaserCard
import de.pelreza.view.cards.MegaGridCard
import de.pelreza.view.cards.MegaGridLoadingCard
import de.pelreza.view.cards.NativeChartCard
import de.pelreza.view.cards.NewsBigCardViewSwitch
import de.pelreza.view.cards.NewsListHeaderCard
import de.pelreza.view.cards.NewsListPaddingCard
import de.pelreza.view.cards.NewsSummaryCarouselCard
import de.pelreza.view.cards.NoLimitsHeaderCard
import de.pelreza.view.cards.OutbrainRecommendationBigCardView
import de.pelreza.view.cards.OutbrainRecommendationCard
import de.pelreza.view.cards.PerformanceQuoteCard
import de.pelreza.view.cards.QuoteDetailsCard
import de.pelreza.view.cards.advertising.NexusContainerCard
import de.pelreza.view.cards.app.AnnouncementCard
import de.pelreza.view.cards.customer.CustomerIntegrationListTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioKeyFiguresCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioProductTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioStrategyCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioUnderlyingTeaserCard
import de.pelreza.view.cards.derivative.DerivativeBaseDataCard
import de.pelreza.view.cards.derivative.DerivativeDescriptionCard
import de.pelreza.view.cards.derivative.DerivativeEmissionDataCard
import de.pelreza.view.cards.derivative.DerivativeKeyFiguresCard
import de.pelreza.view.cards.derivative.DerivativeMainDataCard
import de.pelreza.view.cards.derivative.DerivativeUnderlyingsCard
import de.pelreza.view.cards.exchangerate.ExchangeratePocketguideCard
import de.pelreza.view.cards.fund.FundBaseDataCard
import de.pelreza.view.cards.fund.FundFeeCard
import de.pelreza.view.cards.img.ImageCard
import de.pelreza.view.cards.index.IndexCard
import de.pelreza.view.cards.index.IndexTopFlopCard
import de.pelreza.view.cards.instrument.InstrumentHighlightContainerCard
import de.pelreza.view.cards.portfolio.item.PortfolioItemDetailContainerCard
import de.pelreza.view.cards.portfolio.item.PortfolioItemHeaderContainerCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetCard
import de.pelreza.view.cards.prodowidget.ProdoWidgetDisclaimerCard
import de.pelreza.view.cards.products.DerivativeSearchConfigCard
import de.pelreza.view.cards.sentiment.SentimentTopFlopCard
import de.pelreza.view.cards.snippets.SnippetContainerCardClassic
import de.pelreza.view.cards.snippets.SnippetContainerCardV1
import de.pelreza.view.cards.snippets.SnippetContainerCardV2
import de.pelreza.view.cards.snippets.SnippetContainerCardV3
import de.pelreza.view.cards.stock.StockBaseDataCard
import de.pelreza.view.cards.stock.StockCompanyProfileCard
import de.pelreza.view.cards.stock.StockDividendCard
import de.pelreza.view.cards.stock.StockFinanzHighlightsCard
import de.pelreza.view.cards.stock.StockFundamentalDataCard
import de.pelreza.view.cards.stock.StockOwnersCard
import de.pelreza.view.cards.stock.StockSalesProfitCard
import de.pelreza.view.cards.teaser.ArticleTeaserContainerCard
import de.pelreza.view.cards.teaser.NewsSummaryContainerCard
import de.pelreza.view.cards.teaser.VideoTeaserContainerCard
import de.pelreza.view.cards.video.VideoTeaserBigCard
import de.pelreza.view.cards.video.VideoTeaserCard
import de.pelreza.view.cards.watchlist.MessageContainerCard
import de.pelreza.view.cards.watchlist.item.WatchlistItemDetailContainerCard
import de.pelreza.view.cards.watchlist.item.WatchlistItemHeaderContainerCard
import de.pelreza.view.container.GridInstrumentSearchResult
import de.pelreza.view.container.GridPortfolioSearchResult
import de.pelreza.view.container.HorizontalLoginCarouselRVContainer
import de.pelreza.view.container.HorizontalRecyclerViewContainer
import de.pelreza.view.container.ListItemDivider
import de.pelreza.view.container.ListItemQuoteExchange
import de.pelreza.view.container.TradingPlaceQuote
import de.pelreza.view.grid.GridItemMegaGridBox
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.EmptyContainer
import de.pelreza.view.list.broking.BrokerCard
import de.pelreza.view.list.broking.BrokerComparisonCard
import de.pelreza.view.list.broking.BrokerHeaderCard
import de.pelreza.view.list.broking.BrokingPriceCard
import de.pelreza.view.list.customer.wikifolio.WikifolioCashCard
import de.pelreza.view.list.customer.wikifolio.WikifolioCommentCard
import de.pelreza.view.list.customer.wikifolio.WikifolioTradeCard
import de.pelreza.view.list.customer.wikifolio.WikifolioUnderlyingCard
import de.pelreza.view.list.depot.DepotArticleTeaserCard
import de.pelreza.view.list.portfolio.PortfolioClosedPositionCard
import de.pelreza.view.list.portfolio.PortfolioCommentCard
import de.pelreza.view.list.portfolio.PortfolioInfoListCard
import de.pelreza.view.list.portfolio.PortfolioLimitsCard
import de.pelreza.view.list.portfolio.PortfolioNoLimitsCard
import de.pelreza.view.list.portfolio.PortfolioPerformanceCard
import de.pelreza.view.list.portfolio.PortfolioSortCommentCard
import de.pelreza.view.list.portfolio.PortfolioSortCommentCardOld
import de.pelreza.view.list.portfolio.PortfolioSortPositionCard
import de.pelreza.view.list.portfolio.PortfolioSummaryPerformanceCard
import de.pelreza.view.list.portfolio.PortfolioSummaryVolumeCard
import de.pelreza.view.list.portfolio.PortfolioSummaryWinLossCard
import de.pelreza.view.list.portfolio.PortfolioTopTradedCard
import de.pelreza.view.list.portfolio.PortfolioTransactionBuySellCard
import de.pelreza.view.list.portfolio.PortfolioTransactionCashReserveCard
import de.pelreza.view.list.portfolio.PortfolioTransactionPayoutCard
import de.pelreza.view.list.portfolio.WatchlistSortPositionCard
import de.pelreza.view.list.search.FilterSearchResultListItem
import de.pelreza.view.list.text.MessageCard
import de.pelreza.view.list.tooltip.TooltipCard
import de.pelreza.view.list.watchlist.WatchlistInfoListCard
import de.pelreza.view.list.watchlist.WatchlistLimitsCard
import de.pelreza.view.list.watchlist.WatchlistNoLimitsCard
import de.pelreza.view.list.watchlist.WatchlistPositionCard

/**
 * Declares 115 constants, with ordinals running from 0 (NONE) to 114 (NEWS_SUMMARY_CAROUSEL_CARD).
 * viewFor resolves an index by ordinal, so inserting, removing or reordering a constant shifts the
 * index of every constant after it. A new constant also needs a branch in viewFor, because the
 * when there is used as an expression and must stay exhaustive or the file no longer compiles.
 */
enum class ContainerType {
    /**
     * Must stay first. Ordinal 0 is also the fallback for indices that are too large, so index 0
     * and any out-of-range index reach the same logging branch and produce the same empty View.
     */
    NONE,
    MEGA_GRID_BOX,
    GRID_INSTRUMENT_SEARCH_RESULT,
    GRID_PORTFOLIO_SEARCH_RESULT,
    LIST_ITEM_QUOTE_EXCHANGE,
    NATIVE_CHART_CARD,
    COMMUNITY_SENTIMENT_CARD,
    INDEX_TOP_FLOP_ITEMS,
    MEGA_GRID_CARD,
    MEGA_GRID_LOADING_CARD,
    HOME_ARTICLE_TEASER_CARD,
    ANNOUNCEMENT_CARD,
    BUZZ_ALARMS_CARD,
    AUTH0_LOGIN_INFO_CARD,
    EXPERTS_LIST_CARD,
    EXPERTS_CAROUSEL_CARD,
    NEXUS_CARD,
    TOP_NEWS_HEADER_CARD,
    HOME_ARTICLE_LIST_CARD,
    VIDEO_TEASER_CARD,
    INDEX_CARD,
    CUSTOM_INTEGRATION_LIST_TEASER_CARD,
    OUTBRAIN_RECOMMENDATION_CARD,
    /**
     * Maps to SnippetContainerCardClassic. The numbered snippet variants further down, at ordinals
     * 56 to 58, each build their own separate view class.
     */
    SNIPPET_CARD_CLASSIC,
    /**
     * Builds a MessageContainerCard, which is a different class from the MessageCard built for
     * MESSAGECARD at ordinal 78. The two names differ only by the underscore, so check which one a
     * caller means before reusing either.
     */
    MESSAGE_CARD,
    IMAGE_CARD,
    /**
     * Builds NewsListPaddingCard, while PADDING_CARD at ordinal 67 builds the separate PaddingCard
     * class.
     */
    LIST_PADDING_CARD,
    STOCK_OWNERS,
    CUST_WIKIFOLIO_UNDERLYING_TEASER,
    STOCK_BASE_DATA,
    STOCK_COMPANY_PROFILE,
    INSTRUMENT_HIGHLIGHT,
    CHART,
    PERFORMANCE_QUOTE,
    ARTICLE_TEASER_INTERNAL_CARD,
    VIDEO_TEASER_INTERNAL_CARD,
    NEWS_SUMMARY_INTERNAL_CARD,
    DERIVATIVE_SEARCH_CONFIG_CARD,
    STOCK_FUNDAMENTAL_DATA_CARD,
    STOCK_DIVIDEND_CARD,
    STOCK_SALES_PROFIT_CARD,
    STOCK_FINANZ_HIGHLIGHTS_CARD,
    QUOTE_DETAILS,
    WIKIFOLIO_PRODUCT_TEASER_CARD,
    TRADING_PLACE_QUOTE,
    LIST_ITEM_DIVIDER,
    CUST_WIKIFOLIO_KEY_FIGURES,
    DERIVATIVE_MAIN_DATA,
    DERIVATIVE_BASE_DATA,
    DERIVATIVE_KEY_FIGURES,
    CUST_WIKIFOLIO_STRATEGY,
    DERIVATIVE_UNDERLYINGS,
    FUND_BASE_DATA,
    FUND_FEE,
    DERIVATIVE_DESCRIPTION,
    DERIVATIVE_EMISSION_DATA,
    SNIPPET_CARD_V1,
    SNIPPET_CARD_V2,
    /**
     * Last constant before the wikifolio list-item group. It holds ordinal 58, so that group
     * starts at 59 and ends with WIKIFOLIO_COMMENT_ITEM at 62.
     */
    SNIPPET_CARD_V3,
    // wikifolio listdetails
    CUST_WIKIFOLIO_UNDERLYING_ITEM,
    WIKIFOLIO_CASH_ITEM,
    WIKIFOLIO_TRADE_ITEM,
    WIKIFOLIO_COMMENT_ITEM,
    EXCHANGERATE_POCKETGUIDE,
    HOME_ARTICLE_CARD,
    VIDEO_TEASER_BIG_CARD,
    NEWS_BIG_CARD_VIEW_SWITCH,
    PADDING_CARD,
    PRODO_WIDGET_CARD,
    PRODO_WIDGET_DISCLAIMER_CARD,
    PORTFOLIO_COMMENT_ITEM,
    PORTFOLIO_PERFORMANCE_ITEM,
    WATCHLIST_POSITION_ITEM,
    /**
     * CARD_BLOCK_TOOLTIP (73) and CARD_BLOCK_INFO_CARD (74) are two ordinals that viewFor turns
     * into the same TooltipCard class. The resulting view alone therefore cannot show which
     * constant produced it.
     */
    CARD_BLOCK_TOOLTIP,
    CARD_BLOCK_INFO_CARD,
    BROKING_PRICE_CARD,
    BROKER_CARD,
    BROKER_COMPARISON_CARD,
    MESSAGECARD,
    /**
     * The mixed-case name is part of the constant's identity: name() and valueOf() use it exactly
     * as written. viewFor depends only on its ordinal, 79, so renaming it changes string lookups
     * but not index lookups.
     */
    BROkER_HEADER_CARD,
    OUTBRAIN_RECOMMENDATION_BIG_CARD,
    DEPOT_ARTICLE_TEASER_ITEM,
    PORTFOLIO_TRANSACTION_BUYSELL_CARD,
    PORTFOLIO_TRANSACTION_CASHRESERVE_CARD,
    PORTFOLIO_TRANSACTION_PAYOUT_CARD,
    CARD_BLOCK_FOOTER,  // footer container for all card blocks
    HORIZONTAL_CONTAINER,
    HORIZONTAL_CONTAINER_LOGIN_CAROUSEL,
    /**
     * Mixed-case name used as it stands, at ordinal 88. Any code that matches constants by their
     * string name must spell it this way.
     */
    SENtIMENT_TOP_FLOP_CARD,
    FILTER_SEARCH_RESULT_ITEM,
    EMPTY_ITEM,
    PORTFOLIO_LIMIT_CARD,
    WATCHLIST_LIMIT_CARD,
    PORTFOLIO_TOP_TRADED_CARD,
    NO_LIMITS_HEADER_CARD,
    PORTFOLIO_NO_LIMITS_CARD,
    WATCHLIST_NO_LIMITS_CARD,
    PORTFOLIO_VOLUME_SUMMARY_CARD,
    PORTFOLIO_PERFORMANCE_SUMMARY_CARD,
    PORTFOLIO_WIN_LOSS_SUMMARY_CARD,
    POSITION_HEADER_CARD,
    POSITION_DETAIL_CARD,
    WATCHLIST_POSITION_HEADER_CARD,
    WATCHLIST_POSITION_DETAIL_CARD,
    PORTFOLIO_INFO_ITEM,
    HEADER_CARD,
    PORTFOLIO_CLOSED_POSITION,
    PORTFOLIO_SORT_POSITION_CARD,
    PORTFOLIO_SORT_COMMENT_CARD,
    /**
     * Both this constant and PORTFOLIO_SORT_COMMENT_CARD stay mapped, each to its own class. An
     * index for either one still produces a view.
     */
    PORTFOLIO_SORT_COMMENT_CARD_OLD,
    WATCHLIST_SORT_POSITION_CARD,
    /**
     * Ordinal 111. It builds WatchlistInfoListCard, so the constant name and the view class name
     * do not match word for word.
     */
    WATCHLIST_INTO_ITEM,
    DOSSIER_INTERACTION_BAR_CARD,
    ETORO_BUTTON_CARD,
    /**
     * Last constant, at ordinal 114. The semicolon ends the constant list so the companion object
     * can follow. A constant appended after it takes ordinal 115, which the bounds check accepts
     * once values().size grows, as long as a matching branch is added.
     */
    NEWS_SUMMARY_CAROUSEL_CARD;

    /**
     * Holds the factory so it can be called on the type itself, as ContainerType.viewFor(index,
     * context), without needing an enum instance.
     */
    companion object {
        /**
         * Returns a new view that is not attached to any parent. Nothing is cached or reused, so
         * calling it twice with the same index gives two separate view objects. The Context is
         * passed unchanged into the chosen view's constructor.
         */
        fun viewFor(typeIndex: Int, context: Context): View {
            // Guards only the upper bound. With 115 constants, typeIndex 114 resolves to
            // NEWS_SUMMARY_CAROUSEL_CARD, and 115 or more falls back to NONE. A negative index is
            // not caught here and reaches the array access directly, so callers must pass 0 or
            // more. values() builds a fresh array on each call and is called twice on the in-range
            // path.
            val cellType = if (typeIndex < values().size)
                values()[typeIndex]
            else ContainerType.NONE

            // Picks the view by constant, not by position, so the branch order below need not
            // follow the declaration order. For example, TRADING_PLACE_QUOTE and LIST_ITEM_DIVIDER
            // appear here before ARTICLE_TEASER_INTERNAL_CARD, although they are declared after
            // it. Worked case: typeIndex 85 resolves to CARD_BLOCK_FOOTER and returns a
            // CardBlockFooter.
            return when (cellType) {
                NONE -> {
                    // This branch is only reached with NONE, so the message always prints NONE for
                    // cellType. The typeIndex in parentheses is what tells a real index 0 apart
                    // from an out-of-range value such as 200. The entry is logged at error level
                    // under the tag F100.
                    Log.e("F100", "Did not find a container type for $cellType ($typeIndex)")
                    // An empty plain View keeps the return type non-null, so the caller still gets
                    // a view to lay out even for an unknown index.
                    View(context)
                }
                MEGA_GRID_BOX -> GridItemMegaGridBox(context)
                GRID_INSTRUMENT_SEARCH_RESULT -> GridInstrumentSearchResult(context)
                GRID_PORTFOLIO_SEARCH_RESULT -> GridPortfolioSearchResult(context)
                LIST_ITEM_QUOTE_EXCHANGE -> ListItemQuoteExchange(context)
                NATIVE_CHART_CARD -> NativeChartCard(context)
                COMMUNITY_SENTIMENT_CARD -> CommunitySentimentCard(context)
                INDEX_TOP_FLOP_ITEMS -> IndexTopFlopCard(context)
                MEGA_GRID_CARD -> MegaGridCard(context)
                MEGA_GRID_LOADING_CARD -> MegaGridLoadingCard(context)
                HOME_ARTICLE_TEASER_CARD -> HomeArticleTeaserCard(context)
                ANNOUNCEMENT_CARD -> AnnouncementCard(context)
                BUZZ_ALARMS_CARD -> BuzzAlarmsCard(context)
                AUTH0_LOGIN_INFO_CARD -> Auth0LoginInfoCard(context)
                EXPERTS_LIST_CARD -> ExpertsListCard(context)
                EXPERTS_CAROUSEL_CARD -> ExpertsCarouselCard(context)
                // Builds NexusContainerCard from the advertising card package. The constant name
                // and the class name share only the Nexus part.
                NEXUS_CARD -> NexusContainerCard(context)
                // The constant name and the view class differ here: TOP_NEWS_HEADER_CARD builds
                // NewsListHeaderCard.
                TOP_NEWS_HEADER_CARD -> NewsListHeaderCard(context)
                HOME_ARTICLE_LIST_CARD -> HomeArticleListCard(context)
                VIDEO_TEASER_CARD -> VideoTeaserCard(context)
                INDEX_CARD -> IndexCard(context)
                CUSTOM_INTEGRATION_LIST_TEASER_CARD -> CustomerIntegrationListTeaserCard(context)
                OUTBRAIN_RECOMMENDATION_CARD -> OutbrainRecommendationCard(context)
                SNIPPET_CARD_CLASSIC -> SnippetContainerCardClassic(context)
                MESSAGE_CARD -> MessageContainerCard(context)
                IMAGE_CARD -> ImageCard(context)
                LIST_PADDING_CARD -> NewsListPaddingCard(context)
                STOCK_OWNERS -> StockOwnersCard(context)
                CUST_WIKIFOLIO_UNDERLYING_TEASER -> WikifolioUnderlyingTeaserCard(context)
                STOCK_BASE_DATA -> StockBaseDataCard(context)
                STOCK_COMPANY_PROFILE -> StockCompanyProfileCard(context)
                INSTRUMENT_HIGHLIGHT -> InstrumentHighlightContainerCard(context)
                CHART -> ChartContainerCard(context)
                PERFORMANCE_QUOTE -> PerformanceQuoteCard(context)
                TRADING_PLACE_QUOTE -> TradingPlaceQuote(context)
                LIST_ITEM_DIVIDER -> ListItemDivider(context)
                ARTICLE_TEASER_INTERNAL_CARD -> ArticleTeaserContainerCard(context)
                VIDEO_TEASER_INTERNAL_CARD -> VideoTeaserContainerCard(context)
                NEWS_SUMMARY_INTERNAL_CARD -> NewsSummaryContainerCard(context)
                DERIVATIVE_SEARCH_CONFIG_CARD -> DerivativeSearchConfigCard(context)
                WIKIFOLIO_PRODUCT_TEASER_CARD -> WikifolioProductTeaserCard(context)
                STOCK_FUNDAMENTAL_DATA_CARD -> StockFundamentalDataCard(context)
                STOCK_DIVIDEND_CARD -> StockDividendCard(context)
                STOCK_SALES_PROFIT_CARD -> StockSalesProfitCard(context)
                STOCK_FINANZ_HIGHLIGHTS_CARD -> StockFinanzHighlightsCard(context)
                QUOTE_DETAILS -> QuoteDetailsCard(context)
                CUST_WIKIFOLIO_KEY_FIGURES -> WikifolioKeyFiguresCard(context)
                DERIVATIVE_MAIN_DATA -> DerivativeMainDataCard(context)
                DERIVATIVE_BASE_DATA -> DerivativeBaseDataCard(context)
                DERIVATIVE_KEY_FIGURES -> DerivativeKeyFiguresCard(context)
                CUST_WIKIFOLIO_STRATEGY -> WikifolioStrategyCard(context)
                DERIVATIVE_UNDERLYINGS -> DerivativeUnderlyingsCard(context)
                FUND_BASE_DATA -> FundBaseDataCard(context)
                FUND_FEE -> FundFeeCard(context)
                DERIVATIVE_DESCRIPTION -> DerivativeDescriptionCard(context)
                DERIVATIVE_EMISSION_DATA -> DerivativeEmissionDataCard(context)
                SNIPPET_CARD_V1 -> SnippetContainerCardV1(context)
                SNIPPET_CARD_V2 -> SnippetContainerCardV2(context)
                SNIPPET_CARD_V3 -> SnippetContainerCardV3(context)
                CUST_WIKIFOLIO_UNDERLYING_ITEM -> WikifolioUnderlyingCard(context)
                WIKIFOLIO_CASH_ITEM -> WikifolioCashCard(context)
                WIKIFOLIO_TRADE_ITEM -> WikifolioTradeCard(context)
                WIKIFOLIO_COMMENT_ITEM -> WikifolioCommentCard(context)
                EXCHANGERATE_POCKETGUIDE -> ExchangeratePocketguideCard(context)
                // HOME_ARTICLE_CARD builds HomeArticleBigCard. HOME_ARTICLE_TEASER_CARD and
                // HOME_ARTICLE_LIST_CARD build the teaser and list classes instead, so the plain
                // name is the one that maps to the big variant.
                HOME_ARTICLE_CARD -> HomeArticleBigCard(context)
                VIDEO_TEASER_BIG_CARD -> VideoTeaserBigCard(context)
                NEWS_BIG_CARD_VIEW_SWITCH -> NewsBigCardViewSwitch(context)
                PADDING_CARD -> PaddingCard(context)
                PRODO_WIDGET_CARD -> ProdoWidgetCard(context)
                PRODO_WIDGET_DISCLAIMER_CARD -> ProdoWidgetDisclaimerCard(context)
                PORTFOLIO_COMMENT_ITEM -> PortfolioCommentCard(context)
                PORTFOLIO_PERFORMANCE_ITEM -> PortfolioPerformanceCard(context)
                WATCHLIST_POSITION_ITEM -> WatchlistPositionCard(context)
                CARD_BLOCK_TOOLTIP -> TooltipCard(context)
                // Shares TooltipCard with CARD_BLOCK_TOOLTIP on the previous branch. To give the
                // info card its own view, only this branch needs to change.
                CARD_BLOCK_INFO_CARD -> TooltipCard(context)
                BROKING_PRICE_CARD -> BrokingPriceCard(context)
                BROKER_CARD -> BrokerCard(context)
                BROKER_COMPARISON_CARD -> BrokerComparisonCard(context)
                // MESSAGECARD builds the MessageCard class from the list text package, not the
                // MessageContainerCard that MESSAGE_CARD builds.
                MESSAGECARD -> MessageCard(context)
                BROkER_HEADER_CARD -> BrokerHeaderCard(context)
                OUTBRAIN_RECOMMENDATION_BIG_CARD -> OutbrainRecommendationBigCardView(context)
                DEPOT_ARTICLE_TEASER_ITEM -> DepotArticleTeaserCard(context)
                PORTFOLIO_TRANSACTION_BUYSELL_CARD -> PortfolioTransactionBuySellCard(context)
                PORTFOLIO_TRANSACTION_CASHRESERVE_CARD -> PortfolioTransactionCashReserveCard(context)
                PORTFOLIO_TRANSACTION_PAYOUT_CARD -> PortfolioTransactionPayoutCard(context)
                CARD_BLOCK_FOOTER -> CardBlockFooter(context)
                FILTER_SEARCH_RESULT_ITEM -> FilterSearchResultListItem(context)
                EMPTY_ITEM -> EmptyContainer(context)
                PORTFOLIO_LIMIT_CARD -> PortfolioLimitsCard(context)
                // The branch order here does not follow the declaration: WATCHLIST_LIMIT_CARD is
                // declared before PORTFOLIO_TOP_TRADED_CARD but handled after it. This has no
                // effect, because each branch matches a single constant.
                PORTFOLIO_TOP_TRADED_CARD -> PortfolioTopTradedCard(context)
                WATCHLIST_LIMIT_CARD -> WatchlistLimitsCard(context)
                NO_LIMITS_HEADER_CARD -> NoLimitsHeaderCard(context)
                PORTFOLIO_NO_LIMITS_CARD -> PortfolioNoLimitsCard(context)
                WATCHLIST_NO_LIMITS_CARD -> WatchlistNoLimitsCard(context)
                PORTFOLIO_VOLUME_SUMMARY_CARD -> PortfolioSummaryVolumeCard(context)
                PORTFOLIO_PERFORMANCE_SUMMARY_CARD -> PortfolioSummaryPerformanceCard(context)
                PORTFOLIO_WIN_LOSS_SUMMARY_CARD -> PortfolioSummaryWinLossCard(context)
                // The position header and detail constants build portfolio item container cards.
                // The watchlist pair on the following branches builds the matching watchlist item
                // container cards.
                POSITION_HEADER_CARD -> PortfolioItemHeaderContainerCard(context)
                POSITION_DETAIL_CARD -> PortfolioItemDetailContainerCard(context)
                WATCHLIST_POSITION_HEADER_CARD -> WatchlistItemHeaderContainerCard(context)
                WATCHLIST_POSITION_DETAIL_CARD -> WatchlistItemDetailContainerCard(context)
                // The two horizontal constants build classes from the container package,
                // HorizontalRecyclerViewContainer and HorizontalLoginCarouselRVContainer, rather
                // than classes from the cards package.
                HORIZONTAL_CONTAINER -> HorizontalRecyclerViewContainer(context)
                HORIZONTAL_CONTAINER_LOGIN_CAROUSEL -> HorizontalLoginCarouselRVContainer(context)
                SENtIMENT_TOP_FLOP_CARD -> SentimentTopFlopCard(context)
                PORTFOLIO_INFO_ITEM -> PortfolioInfoListCard(context)
                HEADER_CARD -> HeaderCard(context)
                PORTFOLIO_CLOSED_POSITION -> PortfolioClosedPositionCard(context)
                PORTFOLIO_SORT_POSITION_CARD -> PortfolioSortPositionCard(context)
                PORTFOLIO_SORT_COMMENT_CARD -> PortfolioSortCommentCard(context)
                PORTFOLIO_SORT_COMMENT_CARD_OLD -> PortfolioSortCommentCardOld(context)
                WATCHLIST_SORT_POSITION_CARD -> WatchlistSortPositionCard(context)
                WATCHLIST_INTO_ITEM -> WatchlistInfoListCard(context)
                DOSSIER_INTERACTION_BAR_CARD -> DossierInteractionBarCard(context)
                ETORO_BUTTON_CARD -> EToroButtonCard(context)
                // Final branch. Every constant, NONE included, now has a branch, which is what
                // lets this when compile as an expression without an else.
                NEWS_SUMMARY_CAROUSEL_CARD -> NewsSummaryCarouselCard(context)
            }
        }
    }
}
