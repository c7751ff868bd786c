/*
 * Backs a ViewPager2 with one page per entry of a list of page kinds, in list order. Each page is
 * built by its enum constant's getInstance, which can take constructor data from an optional
 * callback, and its tab title comes from getTitle. Item IDs are the position plus an offset,
 * baseId. refresh() moves that offset so ViewPager2 treats every page as new and builds it again,
 * and findFragmentAtPosition rebuilds the "f" + itemId tag that FragmentStateAdapter gives its
 * fragments, so it stays in step with that offset.
 */
package de.pelreza.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.pelreza.R
import de.pelreza.fragment.customer.cryptoprovider.CryptoProviderArticleFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioActionsFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioDepotFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioOverviewFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioProfileFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioUnderlyingCommentsFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioUnderlyingMatchesFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioUnderlyingTradesFragment
import de.pelreza.fragment.dossier.derivative.DerivativeOverviewFragment
import de.pelreza.fragment.dossier.derivative.DerivativeProfileFragment
import de.pelreza.fragment.dossier.exchangerate.ExchangerateOverviewFragment
import de.pelreza.fragment.dossier.fund.FundOverviewFragment
import de.pelreza.fragment.dossier.fund.FundProfileFragment
import de.pelreza.fragment.dossier.index.IndexConstituentFragment
import de.pelreza.fragment.dossier.index.IndexOverviewFragment
import de.pelreza.fragment.dossier.instrument.ArticleTeaserListContainerFragment
import de.pelreza.fragment.dossier.instrument.InstrumentOverviewFragment
import de.pelreza.fragment.dossier.instrument.InstrumentProductsFragment
import de.pelreza.fragment.dossier.keyfigures.KeyFiguresFragment
import de.pelreza.fragment.dossier.profile.ProfileFragment
import de.pelreza.fragment.dossier.stock.StockOverviewFragment
import de.pelreza.fragment.market.MarketNewsFragment
import de.pelreza.fragment.market.MarketPriceFragment
import de.pelreza.fragment.portfolio.PortfolioEmptyFragment
import de.pelreza.fragment.portfolio.PortfolioHistoryFragment
import de.pelreza.fragment.portfolio.PortfolioLimitsFragment
import de.pelreza.fragment.portfolio.PortfolioNewsFragment
import de.pelreza.fragment.portfolio.PortfolioOverviewFragment
import de.pelreza.fragment.portfolio.PortfolioPositionFragment
import de.pelreza.fragment.portfolio.PortfolioTopTradesFragment
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment
import de.pelreza.fragment.search.SearchInstrumentFragment
import de.pelreza.fragment.search.SearchNewsFragment
import de.pelreza.fragment.watchlist.WatchlistEmptyFragment
import de.pelreza.fragment.watchlist.WatchlistInsightFragment
import de.pelreza.fragment.watchlist.WatchlistLimitsFragment
import de.pelreza.fragment.watchlist.WatchlistNewsFragment
import de.pelreza.fragment.watchlist.WatchlistPositionFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.utils.RemoteConfig

/**
 * The fragments list fixes both the page count and the page order for the life of the adapter.
 * provideArguments is called with a page's type each time that page is created; when it is null,
 * or returns null, the page uses its no-argument constructor.
 */
class FragmentAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<FragmentTypes>,
    private val provideArguments: ((FragmentTypes) -> List<Any>?)?)
    : FragmentStateAdapter(fragmentManager, lifecycle), Constants {

    /**
     * The pages are owned by the activity's supportFragmentManager and follow the activity's
     * lifecycle.
     */
    constructor(activity: FragmentActivity, fragments: List<FragmentTypes>, provideArguments: ((FragmentTypes) -> List<Any>?)? = null) :
            this(activity, activity.supportFragmentManager, activity.lifecycle, fragments, provideArguments)

    /**
     * The pages are nested in the child fragment manager and follow the host fragment's lifecycle.
     * requireContext() throws if the fragment is not attached, so this constructor can only run
     * after attachment.
     */
    constructor(fragment: Fragment, fragments: List<FragmentTypes>, provideArguments: ((FragmentTypes) -> List<Any>?)? = null) :
            this(fragment.requireContext(), fragment.childFragmentManager, fragment.lifecycle, fragments, provideArguments)

    /**
     * Offset added to every position to form item IDs. It starts at 0 and only refresh() changes
     * it.
     */
    private var baseId: Long = 0

    /**
     * Position plus offset, so with baseId 15, position 2 gets ID 17. This must stay in step with
     * containsItem and with the tag built in findFragmentAtPosition.
     */
    override fun getItemId(position: Int): Long {
        return baseId + position
    }

    /**
     * Only IDs in [baseId, baseId + itemCount) are current. With baseId 15 and 3 pages, 15 to 17
     * are valid and the old IDs 0 to 2 are not. FragmentStateAdapter therefore counts fragments
     * kept under pre-refresh IDs as gone and removes them.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId in baseId until baseId + itemCount
    }

    /**
     * The size of the list given at construction. No method here changes that list.
     */
    override fun getItemCount(): Int {
        return fragments.count()
    }

    /**
     * Takes the title from the page kind at this position. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getTitle(position: Int): String {
        return fragments[position].getTitle(context)
    }

    /**
     * Shifts the IDs by five times the page count. With 3 pages, baseId goes from 0 to 15, so the
     * new IDs 15 to 17 cannot clash with the old 0 to 2, because the step is never smaller than
     * the count. With no pages the offset stays the same. This only changes the IDs; ViewPager2
     * acts on them after the adapter is notified of a data change.
     */
    fun refresh() {
        baseId += (itemCount * 5).toLong()
    }

    /**
     * Makes a fresh fragment on each call, so the arguments callback runs again for every page
     * that is created.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position].getInstance(provideArguments)
    }

    /**
     * Pass the same manager the adapter was built with. With baseId 15, position 1 looks up "f16".
     * It returns null if that page has not been created yet, or if it was created under an older
     * offset.
     */
    fun findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
        return fragmentManager.findFragmentByTag("f${getItemId(position)}")
    }

    /**
     * Each constant maps to one fragment in getInstance and one title in getTitle. Both when
     * blocks are expressions over the enum, so a new constant does not compile until both have a
     * branch for it.
     */
    enum class FragmentTypes {
        INDEX_OVERVIEW,
        ARTICLE_TEASER_LIST,
        INDEX_CONSTITUENT,
        INSTRUMENT_PRODUCTS,
        STOCK_OVERVIEW,
        KEY_FIGURES,
        PROFILE,
        FUND_OVERVIEW,
        FUND_PROFILE,
        EXCHANGE_RATE_OVERVIEW,
        DERIVATIVE_OVERVIEW,
        DERIVATIVE_PROFILE,
        SEARCH_INSTRUMENT,
        SEARCH_NEWS,
        INSTRUMENT_OVERVIEW,
        WIKIFOLIO_OVERVIEW,
        WIKIFOLIO_DEPOT,
        WIKIFOLIO_ACTIONS,
        WIKIFOLIO_PROFILE,
        WIKIFOLIO_UNDERLYING_MATCHES,
        WIKIFOLIO_UNDERLYING_TRADES,
        WIKIFOLIO_UNDERLYING_COMMENTS,
        MARKET_PRICE,
        MARKET_NEWS,
        PORTFOLIO_OVERVIEW,
        PORTFOLIO_POSITIONS,
        PORTFOLIO_NEWS,
        PORTFOLIO_LIMITS,
        PORTFOLIO_TRANSACTIONS,
        PORTFOLIO_HISTORY,
        PORTFOLIO_TOP_TRADES,
        PORTFOLIO_EMPTY,
        WATCHLIST_INSIGHT,
        WATCHLIST_POSITIONS,
        WATCHLIST_NEWS,
        WATCHLIST_LIMITS,
        WATCHLIST_EMPTY,
        CRYPTO_PROVIDER_ARTICLE;

        /**
         * The callback runs once, before the branch is chosen, even for kinds that ignore its
         * result. The list is read by position, so the order and types must match each branch. A
         * wrong type throws ClassCastException, and a list that is too short throws
         * IndexOutOfBoundsException.
         */
        fun getInstance(provideArguments: ((FragmentTypes) -> List<Any>?)?): AbstractFragment {
            val arguments = provideArguments?.invoke(this)
            return when (this) {
                INDEX_OVERVIEW -> IndexOverviewFragment()
                ARTICLE_TEASER_LIST -> ArticleTeaserListContainerFragment()
                INDEX_CONSTITUENT -> IndexConstituentFragment()
                INSTRUMENT_PRODUCTS -> InstrumentProductsFragment()
                STOCK_OVERVIEW -> StockOverviewFragment()
                KEY_FIGURES -> KeyFiguresFragment()
                PROFILE -> ProfileFragment()
                FUND_OVERVIEW -> FundOverviewFragment()
                FUND_PROFILE -> FundProfileFragment()
                EXCHANGE_RATE_OVERVIEW -> ExchangerateOverviewFragment()
                DERIVATIVE_OVERVIEW -> DerivativeOverviewFragment()
                DERIVATIVE_PROFILE -> DerivativeProfileFragment()
                SEARCH_INSTRUMENT -> SearchInstrumentFragment()
                SEARCH_NEWS -> SearchNewsFragment()
                INSTRUMENT_OVERVIEW -> InstrumentOverviewFragment()
                WIKIFOLIO_OVERVIEW -> WikifolioOverviewFragment()
                WIKIFOLIO_DEPOT -> WikifolioDepotFragment()
                WIKIFOLIO_ACTIONS -> WikifolioActionsFragment()
                WIKIFOLIO_PROFILE -> WikifolioProfileFragment()
                WIKIFOLIO_UNDERLYING_MATCHES -> WikifolioUnderlyingMatchesFragment()
                WIKIFOLIO_UNDERLYING_TRADES -> WikifolioUnderlyingTradesFragment()
                WIKIFOLIO_UNDERLYING_COMMENTS -> WikifolioUnderlyingCommentsFragment()
                MARKET_PRICE -> MarketPriceFragment()
                MARKET_NEWS -> MarketNewsFragment()
                // The portfolio kinds read a String at index 0. News also reads a Boolean at index
                // 1, and transactions reads a PortfolioWrapperModel at index 1.
                PORTFOLIO_OVERVIEW -> if(arguments != null) PortfolioOverviewFragment.create(arguments[0] as String) else PortfolioOverviewFragment()
                PORTFOLIO_POSITIONS -> if(arguments != null) PortfolioPositionFragment.create(arguments[0] as String) else PortfolioPositionFragment()
                PORTFOLIO_NEWS -> if(arguments != null) PortfolioNewsFragment.create(arguments[0] as String, arguments[1] as Boolean) else PortfolioNewsFragment()
                PORTFOLIO_LIMITS -> if(arguments != null) PortfolioLimitsFragment.create(arguments[0] as String) else PortfolioLimitsFragment()
                PORTFOLIO_TRANSACTIONS -> if(arguments != null) PortfolioTransactionFragment.create(arguments[0] as String, arguments[1] as PortfolioWrapperModel) else PortfolioTransactionFragment()
                PORTFOLIO_HISTORY -> if(arguments != null) PortfolioHistoryFragment.create(arguments[0] as String) else PortfolioHistoryFragment()
                // Unlike the other argument branches, this one also falls back to the plain
                // constructor when the list is empty. The others need at least one element once
                // the list is non-null.
                PORTFOLIO_TOP_TRADES -> if(arguments != null && arguments.isNotEmpty()) PortfolioTopTradesFragment.create(arguments[0] as String) else PortfolioTopTradesFragment()
                PORTFOLIO_EMPTY -> PortfolioEmptyFragment()
                WATCHLIST_INSIGHT -> WatchlistInsightFragment()
                // A list of exactly four elements, in the order String, Boolean, String,
                // LocalPremiumConfiguration, picks the long create. Any other non-null size uses
                // only the first two elements, so such a list needs at least two. A null list
                // gives the plain constructor.
                WATCHLIST_POSITIONS -> if(arguments != null)
                        if(arguments.size == 4)
                            WatchlistPositionFragment.create(arguments[0] as String,
                                arguments[1] as Boolean,
                                arguments[2] as String,
                                arguments[3] as LocalPremiumConfiguration)
                        else
                            WatchlistPositionFragment.create(arguments[0] as String, arguments[1] as Boolean)
                        else
                            WatchlistPositionFragment()
                // Expects a String and a Boolean, in the same order as the news branch for
                // portfolios.
                WATCHLIST_NEWS -> if(arguments != null) WatchlistNewsFragment.create(arguments[0] as String, arguments[1] as Boolean) else WatchlistNewsFragment()
                // Same size rule as WATCHLIST_POSITIONS: four elements pick the long create, any
                // other non-null size uses the first two elements, and a null list gives the plain
                // constructor.
                WATCHLIST_LIMITS -> if(arguments != null)
                        if(arguments.size == 4)
                            WatchlistLimitsFragment.create(arguments[0] as String,
                                arguments[1] as Boolean,
                                arguments[2] as String,
                                arguments[3] as LocalPremiumConfiguration)
                        else
                            WatchlistLimitsFragment.create(arguments[0] as String, arguments[1] as Boolean)
                     else
                            WatchlistLimitsFragment()
                WATCHLIST_EMPTY -> WatchlistEmptyFragment()
                // Ignores the callback's list. The URL is read from remote config each time this
                // page is created, so a changed config value takes effect on the next creation.
                CRYPTO_PROVIDER_ARTICLE -> CryptoProviderArticleFragment.create(RemoteConfig.getString(R.string.remote_config_bitPanda_article_page_url))
            }
        }

        /**
         * Several kinds share a string resource: the overview kinds all use the same overview
         * title, and both empty kinds use string_empty. Because of this, a title cannot be used to
         * tell which kind a page is.
         */
        fun getTitle(context: Context): String {
            return when (this) {
                INDEX_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                ARTICLE_TEASER_LIST -> context.getString(R.string.title_page_indicator_news)
                INDEX_CONSTITUENT -> context.getString(R.string.title_page_indicator_constituents)
                INSTRUMENT_PRODUCTS -> context.getString(R.string.title_page_indicator_products)
                STOCK_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                KEY_FIGURES -> context.getString(R.string.headline_key_figures)
                PROFILE -> context.getString(R.string.headline_profile)
                FUND_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                FUND_PROFILE -> context.getString(R.string.headline_profile)
                EXCHANGE_RATE_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                DERIVATIVE_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                DERIVATIVE_PROFILE -> context.getString(R.string.headline_profile)
                SEARCH_INSTRUMENT -> context.getString(R.string.title_page_indicator_instruments)
                SEARCH_NEWS -> context.getString(R.string.title_page_indicator_news)
                INSTRUMENT_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                WIKIFOLIO_OVERVIEW -> context.getString(R.string.title_page_indicator_overview)
                WIKIFOLIO_DEPOT -> context.getString(R.string.title_page_indicator_depot)
                WIKIFOLIO_ACTIONS -> context.getString(R.string.title_page_indicator_actions)
                WIKIFOLIO_PROFILE -> context.getString(R.string.headline_profile)
                WIKIFOLIO_UNDERLYING_MATCHES -> context.getString(R.string.title_page_indicator_wikifolios)
                WIKIFOLIO_UNDERLYING_TRADES -> context.getString(R.string.title_page_indicator_trades)
                WIKIFOLIO_UNDERLYING_COMMENTS -> context.getString(R.string.title_page_indicator_comments)
                MARKET_PRICE -> context.getString(R.string.title_page_indicator_quotes)
                MARKET_NEWS -> context.getString(R.string.title_page_indicator_news)
                PORTFOLIO_OVERVIEW -> context.getString(R.string.ab_title_overview)
                PORTFOLIO_POSITIONS -> context.getString(R.string.depot_headline_positions)
                PORTFOLIO_NEWS -> context.getString(R.string.depot_headline_news)
                PORTFOLIO_LIMITS -> context.getString(R.string.depot_btn_limits)
                PORTFOLIO_TRANSACTIONS -> context.getString(R.string.depot_btn_transactions)
                PORTFOLIO_HISTORY -> context.getString(R.string.depot_btn_history)
                PORTFOLIO_TOP_TRADES -> context.getString(R.string.depot_btn_top_trades)
                PORTFOLIO_EMPTY -> context.getString(R.string.string_empty)
                WATCHLIST_INSIGHT -> context.getString(R.string.expert_watchlist_cloned_insight_tab)
                WATCHLIST_POSITIONS -> context.getString(R.string.depot_headline_positions)
                WATCHLIST_LIMITS -> context.getString(R.string.depot_btn_limits)
                WATCHLIST_NEWS -> context.getString(R.string.depot_headline_news)
                WATCHLIST_EMPTY -> context.getString(R.string.string_empty)
                CRYPTO_PROVIDER_ARTICLE -> context.getString(R.string.depot_btn_article)
            }

        }
    }
}
