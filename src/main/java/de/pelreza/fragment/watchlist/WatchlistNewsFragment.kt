/*
 * Shows the news teasers of a watchlist as a card list, with a sort spinner and chips that filter
 * by kicker and by news language. Article lists, the watchlist and error messages come from an
 * activity-scoped view model through LiveData. Each new list goes through handleArticles: the
 * chips are built once, then renderArticles sorts the teasers, inserts ad cards where the remote
 * ad config asks, adds a footer and hands everything to the adapter. Chip changes are passed back
 * to the view model as filters. The report-news flow is shared through ReportNewsViewModel: teaser
 * clicks record the teaser, and onResume uses that record to show the feedback UI.
 */
package de.pelreza.fragment.watchlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.chip.Chip
import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistInfoListViewModel
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdSize
import de.pelreza.ads.AdType
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioNewsBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.portfolio.PortfolioNewsFragment
import de.pelreza.fragment.report.ReportNewsBottomSheetDialogFragment
import de.pelreza.fragment.report.ReportNewsViewModel
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.cutAt256
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.sorting.sortBy
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.chip.SelectMultipleValuesFilterChip
import de.pelreza.view.list.CardBlockFooter.CardBlockFooterCocoon
import de.pelreza.view.list.depot.DepotArticleTeaserCard.DepotArticleTeaserCardCocoon
import de.pelreza.view.list.depot.showReportNewsUIForTeaser
import java.util.Locale

class WatchlistNewsFragment : AbstractFragment(R.layout.fragment_portfolio_news) {

    companion object {

        /**
         * Assigns the name and cache flag straight to the fields of the new instance before it is
         * attached.
         */
        fun create(
                name: String,
                clearCacheWhereNeeded: Boolean): WatchlistNewsFragment {
            return WatchlistNewsFragment().apply {
                watchlistName = name
                this.clearCacheWhereNeeded = clearCacheWhereNeeded
            }
        }
    }

    private val binding by viewBinding(FragmentPortfolioNewsBinding::bind)

    /**
     * Scoped to the activity, so this view model is the same instance other fragments of that
     * activity get.
     */
    private val viewModel: WatchlistInfoListViewModel by activityViewModels()
    private val reportNewsViewModel: ReportNewsViewModel by activityViewModels()

    /**
     * Replaced whenever the watchlist LiveData emits, and used by the error retry to reload
     * articles.
     */
    private var watchlistName: String? = null
    private var clearCacheWhereNeeded = false

    private lateinit var adapter: ContainerAdapter

    /**
     * Reused on every render: cleared, refilled and then passed to the adapter.
     */
    private val cards = ArrayList<Container<out ContainerView>>()

    /**
     * The spinner lists these constants in declaration order, and onItemSelected maps a position
     * back with values()[position], so position and ordinal must stay the same.
     */
    enum class NewsOrder(val resourceId: Int) {
        LATEST_ARTICLE_FIRST(R.string.latest_article_first),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a);
    }

    /**
     * Persisted through the preference delegate, defaulting to latest-first.
     */
    private var sorting: NewsOrder by SharedPreferenceDelegateEnum(
            R.string.prefs_key_portfolio_news_sorting,
            NewsOrder.LATEST_ARTICLE_FIRST,
            NewsOrder::class.java
    )

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
        return dataLayer.pageLevel2(TealiumPL2.NEWS)
    }

    override fun saveLastSelectedTab() {
        // Stores 2 as the last selected tab in the shared view model.
        viewModel.lastSelectedTab = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onViewCreated, so one adapter per fragment instance is
        // reused when the view is recreated.
        adapter = ContainerAdapter(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_SINGLE_COL)

        val orderAdapter = ArrayAdapter(
                requireContext(),
                R.layout.view_simple_spinner_item_blue,
                NewsOrder.values().map { requireContext().getString(it.resourceId) }
        )
        orderAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        binding.order.adapter = orderAdapter
        // Restores the saved order before the listener is attached.
        binding.order.setSelection(sorting.ordinal)
        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, itemID: Long) {
                val newOrder = NewsOrder.values()[position]
                // The spinner also reports its initial selection; this guard skips a needless
                // re-render, e.g. a saved ALPHABETICALLY_A_Z reported as position 1 changes
                // nothing.
                if (newOrder != sorting) {
                    sorting = newOrder
                    // Re-sorts the list already held in LiveData without fetching; a null value
                    // leads to the empty state.
                    renderArticles(viewModel.liveArticles().value?.articleTeaserList)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // though the view model lives on.
        viewModel.liveArticles().observe(viewLifecycleOwner, { articles ->
            handleArticles(articles)
        })
        viewModel.liveWatchlist().observe(viewLifecycleOwner, { watchlist ->
            watchlistName = watchlist?.name
        })
        viewModel.articlesMessage.observe(viewLifecycleOwner, { articlesMessage ->
            handleMessage(articlesMessage)
        })
    }

    fun handleMessage(viewModelMessage: ViewModelMessage?) {
        // A null message is ignored. Otherwise the switcher decides whether to show an error, and
        // its retry reloads articles for the current watchlistName.
        if (viewModelMessage == null) return
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            viewModelMessage,
            identifier,
            "watchlist | news"
        ) {
            viewModel.loadArticles(watchlistName)
        }
    }

    override fun onResume() {
        super.onResume()
        // The pair holds the teaser to revisit and whether reporting is needed; a null teaser
        // means nothing to show.
        val (item, needToReport) = reportNewsViewModel.needToShowReportNewsUI()
        item?.let {
            // Only teaser cards are passed on; ad and footer cards are skipped.
            val adapterCards = adapter.items.filterIsInstance<DepotArticleTeaserCardCocoon>()
            showReportNewsUIForTeaser(adapter, adapterCards, item, needToReport)
        }
    }

    private fun handleArticles(articleList: ArticleTeaserListWrapperModel?) {
        // A null wrapper is ignored, so the screen keeps whatever it showed before.
        if (articleList != null) {
            createFilterChips(articleList.articleTeaserList.toMutableList())
            renderArticles(articleList.articleTeaserList)
        }
    }

    /**
     * Records the teaser as last seen so onResume can offer feedback after returning, tracks a
     * click event and then a page view, and opens the article. The level-3 value is the lowercased
     * entity type, a colon and the entity value, e.g. type NEWS and value 42 give news:42,
     * shortened by cutAt256.
     */
    private val onTeaserClicked: (articleTeaser: ArticleTeaserModel) -> Unit = { articleTeaser ->
        reportNewsViewModel.updateLastSeenTeaser(articleTeaser)
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.ARTICLE)
                .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                .targetArticle(articleTeaser)
                .track()

        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.WATCHLIST)
                .pageLevel2(TealiumPL2.EXTERNAL_ARTICLE)
                .pageLevel3((articleTeaser.identifier.entityType.lowercase(Locale.ROOT) + ":" + articleTeaser.identifier.entityValue).cutAt256())
                .track()
        ApiModelUtils.openWebView(requireContext(), articleTeaser, true)
    }
    /**
     * Only the report menu id is handled. The sheet opens only if the view model accepts the
     * report, and the trailing Unit makes the lambda return Unit.
     */
    private val onPopupMenuItemClicked = { menuItemId: Int, articleTeaser: ArticleTeaserModel ->
        when (menuItemId) {
            R.id.menu_teaser_report_news -> {
                if (reportNewsViewModel.userChooseToReportNews(
                            newsIsOk = false, teaser = articleTeaser)
                ) {
                    ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
                }
            }
        }
        Unit
    }
    /**
     * First hides the feedback UI on that teaser card by passing false, then opens the report
     * sheet if the view model says a report is wanted.
     */
    private val onNewsFeedbackButtonClicked = { articleTeaser: ArticleTeaserModel, needToReportNews: Boolean ->
        val adapterCards = adapter.items.filterIsInstance<DepotArticleTeaserCardCocoon>()
        showReportNewsUIForTeaser(adapter, adapterCards, articleTeaser, false)

        if (reportNewsViewModel.userChooseToReportNews(needToReportNews)) {
            ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
        }
    }
    /**
     * These chips also serve as the built-already flag for createFilterChips.
     */
    private var filterNewsByTitleChip: SelectMultipleValuesFilterChip? = null
    private var filterNewsByLanguageChip: SelectMultipleValuesFilterChip? = null

    private fun createFilterChips(
            articles: MutableList<ArticleTeaserModel>
    ) {
        // Once either chip exists, later lists do not rebuild the chips, so the kicker options
        // stay those of the first non-empty list.
        if (filterNewsByTitleChip != null || filterNewsByLanguageChip != null) {
            // the filters are already created, nothing to do
            return
        }
        binding.filterChips.removeAllViews()

        // For an empty list no chips are created and both fields stay null, so the next non-empty
        // list still builds them.
        if (articles.isNotEmpty()) {
            val filterSecuritiesTitle = requireContext().getString(R.string.search_hint_name)
            val allSecurities = requireContext().getString(R.string.all_securities)
            // Each non-blank kicker becomes one item, used as both label and key. Repeated kickers
            // are not merged here. 100 is the request code that onActivityResult matches.
            filterNewsByTitleChip = SelectMultipleValuesFilterChip(
                this,
                filterSecuritiesTitle,
                allSecurities,
                articles.filter { !it.kicker.isBlank() }
                    .map { FilterFragment.FilterItem(it.kicker, it.kicker) },
                100
            ) { newState ->
                when (newState) {
                    is SelectMultipleValuesFilterChip.State.Selected -> {
                        // setSelection runs through the spinner listener, so a changed order is
                        // saved and rendered. The spinner is then locked until the title filter is
                        // cleared.
                        binding.order.setSelection(PortfolioNewsFragment.NewsOrder.LATEST_ARTICLE_FIRST.ordinal)
                        binding.order.setEnabled(false)
                        viewModel.setFilterNewsByTitle(newState.selectedValue)
                    }
                    else -> {
                        binding.order.setEnabled(true)
                        viewModel.clearFilterNewsByTitle()
                    }
                }
            }
            binding.filterChips.addView(filterNewsByTitleChip)
            // Runs after addView, once the parent has given the chip layout params; before that
            // the safe cast in applyMarginToChip finds nothing.
            applyMarginToChip(filterNewsByTitleChip!!)

            // The language chip is added only when a list of allowed languages is configured.
            val newsLanguageList = Configuration.getAllowedNewsLanguages()
            if (newsLanguageList != null) {
                val filterNewsByTitle = getString(R.string.select_news_language)
                val allNewsLanguages = getString(R.string.select_news_language_all_items)
                // Preselects the label of the default language if one is configured, otherwise all
                // items.
                val lastSelectedItem = Configuration.getDefaultNewsLanguage()?.let {
                    SelectMultipleValuesFilterChip.State.Selected(it.label)
                } ?: SelectMultipleValuesFilterChip.State.AllItems

                filterNewsByLanguageChip = SelectMultipleValuesFilterChip(
                    this,
                    filterNewsByTitle,
                    allNewsLanguages,
                    newsLanguageList.map { FilterFragment.FilterItem(it.label, it.lang) },
                    200,
                    lastSelectedItem
                ) { newState ->
                    when (newState) {
                        is SelectMultipleValuesFilterChip.State.Selected -> {
                            viewModel.setFilterNewsByLanguage(newState.selectedValue)
                        }
                        else -> {
                            viewModel.clearFilterNewsByLanguage()
                        }
                    }
                }
                binding.filterChips.addView(
                    filterNewsByLanguageChip
                )
            }
            binding.filterChips.invalidate()
        }
    }

    /**
     * The first call sets the right margin to 16dp in pixels. The second reads that updated right
     * margin back, so both left and right end up at 16dp. Params that are not margin params are
     * left alone.
     */
    private fun applyMarginToChip(chip: Chip) {
        (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.let { chipLayoutParams ->
            chipLayoutParams.setMargins(
                chipLayoutParams.leftMargin,
                chipLayoutParams.topMargin,
                Utils.convertDpToPixel(16f).toInt(),
                chipLayoutParams.bottomMargin
            )
            chipLayoutParams.setMargins(
                Utils.convertDpToPixel(16f).toInt(),
                chipLayoutParams.topMargin,
                chipLayoutParams.rightMargin,
                chipLayoutParams.bottomMargin
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes match the numbers given to the chips: 100 for the title chip, 200 for the
        // language chip. A cancelled result or a missing extra leaves the chip unchanged.
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedKey =
                        data.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")
                    if (selectedKey != null) {
                        filterNewsByTitleChip?.state =
                            SelectMultipleValuesFilterChip.State.Selected(selectedKey)

                    }
                }
            }
            200 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedKey =
                        data.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")
                    if (selectedKey != null) {
                        filterNewsByLanguageChip?.state =
                            SelectMultipleValuesFilterChip.State.Selected(selectedKey)

                    }
                }
            }
        }
    }

    private fun renderArticles(articleList: List<ArticleTeaserModel>?) {
        // Null or empty shows the no-news text and also hides the order spinner, since there is
        // nothing to sort.
        if (articleList.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.VISIBLE
            binding.order.visibility = View.GONE
            binding.noContent.setText(R.string.no_news_data)
        } else {
            cards.clear()
            val newsSortedByOrder = articleList.sortBy(sorting)
            // Builds the sequence of teaser items and ad slots from the remote config for this ad
            // unit and the sorted teasers.
            val adsShowingLogic = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
                RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_NEWS),
                newsSortedByOrder
            )
            adsShowingLogic.forEach { itemType ->
                when (itemType) {
                    is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                        // The cast holds because the ad logic was built from this list of teasers.
                        cards.add(
                            DepotArticleTeaserCardCocoon(
                                teaser = itemType.value as ArticleTeaserModel,
                                onTeaserClicked = onTeaserClicked,
                                onPopupMenuItemClicked = onPopupMenuItemClicked,
                                onNewsFeedbackButtonClicked = onNewsFeedbackButtonClicked,
                            )
                        )
                    }
                    is DynamicAdsShowingLogic.ItemType.AD -> {
                        // A position that getValue cannot resolve, or a null card from the
                        // factory, drops that ad slot without leaving a gap.
                        AdPosition.getValue(itemType.position)?.let {
                            AdFactory.getContainerCard(
                                AdConfig(
                                    AdUnit.BANNER_WATCHLIST_NEWS,
                                    AdType.BOTH,
                                    it
                                ).adSizes(AdSize.s_320X50, AdSize.s_320X75, AdSize.s_320X150, AdSize.s_300X250, AdSize.s_NATIVE)
                                    .marginBottom(R.dimen.DIST_05x),
                                requireActivity(),
                                adapter
                            )?.let { card -> cards.add(card) }
                        }
                    }
                }
            }
            // The footer is always the last card, after all teasers and ads.
            cards += CardBlockFooterCocoon()
            adapter.setItems(cards)

            binding.noContent.visibility = View.GONE
            binding.order.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
