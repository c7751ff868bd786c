/*
 * Shows the news teasers of one portfolio as a card list, with a sort spinner and filter chips
 * above it. Articles, messages and the portfolio come from an activity-scoped view model. Each
 * article emission goes to handleArticles, which builds the filter chips once per view and then
 * calls renderArticles. renderArticles sorts the teasers, mixes in ad cards and submits the list
 * to the adapter. Chip selections are passed back to the view model's filter setters, and values
 * picked on another screen return through onActivityResult under request codes 100 and 200.
 */
package de.pelreza.fragment.portfolio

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
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentPortfolioNewsBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.report.ReportNewsBottomSheetDialogFragment
import de.pelreza.fragment.report.ReportNewsViewModel
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.fragment.viewBinding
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
import de.pelreza.utils.StringUtils
import de.pelreza.utils.cutAt256
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.chip.SelectMultipleValuesFilterChip
import de.pelreza.view.chip.SelectMultipleValuesFilterChip.State
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.depot.DepotArticleTeaserCard
import de.pelreza.view.list.depot.showReportNewsUIForTeaser
import java.util.Locale

class PortfolioNewsFragment : AbstractFragment(R.layout.fragment_portfolio_news) {

    private val binding: FragmentPortfolioNewsBinding by viewBinding(FragmentPortfolioNewsBinding::bind)

    /**
     * Scoped to the activity, so this fragment shares this view model and its state with the other
     * portfolio tabs of the same activity.
     */
    private val viewModel: PortfolioInfoListViewModel by activityViewModels()

    private val reportNewsViewModel: ReportNewsViewModel by activityViewModels()

    /**
     * The sort order is read and written through SharedPreferenceDelegateEnum under the given
     * preference key, with LATEST_ARTICLE_FIRST as the default.
     */
    private var sorting: NewsOrder by SharedPreferenceDelegateEnum(
        prefKeyStringRes = R.string.prefs_key_portfolio_news_sorting,
        defaultValue = NewsOrder.LATEST_ARTICLE_FIRST,
        cls = NewsOrder::class.java
    )

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter and its submitted list
     * are reattached to each new RecyclerView when the view is recreated.
     */
    private lateinit var adapter: ContainerAdapterListAdapter

    /**
     * Set by create, then replaced by the name of each portfolio that livePortfolio emits.
     */
    private var portfolioName: String? = null
    private var clearCacheWhereNeeded = false
    /**
     * Null means no chip has been built for the current view yet; handleArticles builds chips only
     * while both chips are null.
     */
    private var filterNewsByTitleChip: SelectMultipleValuesFilterChip? = null
    private var filterNewsByLanguageChip: SelectMultipleValuesFilterChip? = null

    /**
     * Stores the teaser in reportNewsViewModel before opening the article, and onResume later asks
     * the same view model whether to show report UI. Two tracking calls run first. The page level
     * 3 is built as lowercased entityType, a colon and entityValue, then cut with cutAt256; for
     * example, type "NEWS" and value "42" give "news:42".
     */
    private val onTeaserClicked = { model: ArticleTeaserModel ->
        reportNewsViewModel.updateLastSeenTeaser(model)
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.ARTICLE)
            .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
            .targetArticle(model)
            .track()

        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.PORTFOLIO)
            .pageLevel2(TealiumPL2.EXTERNAL_ARTICLE)
            .pageLevel3("${model.identifier.entityType.lowercase()}:${model.identifier.entityValue}".cutAt256())
            .track()

        ApiModelUtils.openWebView(requireContext(), model, true)
    }

    /**
     * Only the report menu item is handled, and other ids are ignored. The bottom sheet opens only
     * when the view model accepts the report request.
     */
    private val onPopupMenuItemClicked = { menuItemId: Int, model: ArticleTeaserModel ->
        when (menuItemId) {
            R.id.menu_teaser_report_news -> {
                if (reportNewsViewModel.userChooseToReportNews(false, model))
                    ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
            }
        }
    }

    /**
     * First resets the report UI of the matching card among the current teaser cards to hidden. It
     * then lets the view model decide, from the like or dislike, whether the report bottom sheet
     * opens.
     */
    private val onNewsFeedbackButtonClicked =
        { model: ArticleTeaserModel, likeNews: Boolean ->
            val cocoons =
                adapter.currentList.filterIsInstance<DepotArticleTeaserCard.DepotArticleTeaserCardCocoon>()
            showReportNewsUIForTeaser(adapter, cocoons, model, false)
            if (reportNewsViewModel.userChooseToReportNews(likeNews))
                ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
        }

    override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer =
        dataLayer.pageLevel2(TealiumPL2.NEWS)

    override fun saveLastSelectedTab() {
        viewModel.lastSelectedTab = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ContainerAdapterListAdapter(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chips belong to the previous view, so they are rebuilt for this one.
        filterNewsByTitleChip = null
        filterNewsByLanguageChip = null
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView)

        // Labels are built from NewsOrder.values() in declaration order, so a spinner position
        // equals an enum ordinal; setSelection(sorting.ordinal) and values()[position] both rely
        // on this.
        binding.order.adapter = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            NewsOrder.values().map {
                requireContext().getString(it.resourceId)
            }
        ).apply {
            setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        }

        // Set before the listener is attached, but a Spinner can still report its initial
        // selection on layout; the newSorting != sorting check keeps that from causing a second
        // render.
        binding.order.setSelection(sorting.ordinal)

        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                itemID: Long
            ) {
                val newSorting = NewsOrder.values()[position]
                if (newSorting != sorting) {
                    sorting = newSorting
                    // Re-sorts the list already held by the view model without reloading; if no
                    // value has arrived yet, renderArticles shows the empty state.
                    renderArticles(viewModel.liveArticles().value?.articleTeaserList)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Errors go to the error switcher, and its reload button forces a reload through
        // load(true).
        viewModel.articlesMessage.observe(viewLifecycleOwner) {
            handleMessage(it)
        }

        viewModel.liveArticles().observe(viewLifecycleOwner) {
            handleArticles(it)
        }


        viewModel.livePortfolio().observe(viewLifecycleOwner) {
            portfolioName = it.name
        }

    }

    private fun handleMessage(viewModelMessage: ViewModelMessage?) {
        // A null message is ignored, leaving the current error state unchanged.
        viewModelMessage ?: return

        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            viewModelMessage = viewModelMessage,
            identifierForTracking = identifier,
            eventPropertyForTracking = "portfolio | news",
            onReloadButtonClickListener = { viewModel.load(true) }
        )
    }

    override fun onResume() {
        super.onResume()

        // The view model returns the teaser to mark, if any, and whether its report UI should be
        // shown; nothing happens when the model is null.
        val (model, showReport) = reportNewsViewModel.needToShowReportNewsUI()
        if (model != null) {
            val cocoons =
                adapter.currentList.filterIsInstance<DepotArticleTeaserCard.DepotArticleTeaserCardCocoon>()
            showReportNewsUIForTeaser(adapter, cocoons, model, showReport)
        }
    }

    private fun handleArticles(articleList: ArticleTeaserListWrapperModel?) {
        // A null value is ignored, so the list shown before stays on screen.
        if (articleList == null) return

        // Builds chips only while neither chip exists, which is once per view. Later emissions,
        // such as those caused by a filter, keep the existing chips and their state. An empty list
        // clears the chip area and leaves both chips null, so the next non-empty emission builds
        // them.
        val createFilterChips: (List<ArticleTeaserModel>) -> Unit = { list ->
            if (filterNewsByTitleChip == null && filterNewsByLanguageChip == null) {
                binding.filterChips.removeAllViews()
                if (list.isNotEmpty()) {
                    val filterNewsByTitleTitle = requireContext().getString(R.string.search_hint_name)
                    val filterNewsByTitleSelectDefault = requireContext().getString(R.string.all_securities)
                    // Filter items use each teaser's kicker as both label and value, and blank
                    // kickers are skipped.
                    val filterNewsByTitleItemList =
                        list
                            .filter { !it.kicker.isBlank() }
                            .map { FilterFragment.FilterItem(it.kicker, it.kicker) }
                    // Selecting a title forces the latest-first order and locks the spinner. The
                    // setSelection call fires the spinner listener, which stores and renders that
                    // order if it changed. Clearing the selection unlocks the spinner but does not
                    // restore the previous order.
                    val filterNewsByTitleOnSelect = { state: SelectMultipleValuesFilterChip.State ->
                        when (state) {
                            is SelectMultipleValuesFilterChip.State.Selected -> {
                                binding.order.setSelection(NewsOrder.LATEST_ARTICLE_FIRST.ordinal)
                                binding.order.isEnabled = false
                                viewModel.setFilterNewsByTitle(state.selectedValue)
                            }
                            else -> {
                                binding.order.isEnabled = true
                                viewModel.clearFilterNewsByTitle()
                            }
                        }
                    }
                    // The 100 passed here is the request code that onActivityResult checks before
                    // routing a picked title back to this chip.
                    filterNewsByTitleChip = SelectMultipleValuesFilterChip(
                        this,
                        filterNewsByTitleTitle,
                        filterNewsByTitleSelectDefault,
                        filterNewsByTitleItemList,
                        100,
                        onStateChanged = filterNewsByTitleOnSelect
                    )
                    binding.filterChips.addView(filterNewsByTitleChip!!)
                    applyMarginToChip(filterNewsByTitleChip!!)

                    // The language chip is built only when the configuration returns allowed
                    // languages. Otherwise it stays null, while the title chip alone prevents a
                    // later rebuild.
                    Configuration.getAllowedNewsLanguages()?.let { allowedNewsLanguages ->
                        val filterNewsByLanguageTitle = getString(R.string.select_news_language)
                        val filterNewsByLanguageSelectDefault = getString(R.string.select_news_language_all_items)
                        // Each item shows the language label and carries the language code as its
                        // value.
                        val filterNewsByLanguageItemList =
                            allowedNewsLanguages.map { FilterFragment.FilterItem(it.label, it.lang) }

                        // Starts on the configured default language, shown by its label, or on all
                        // items when no default is configured.
                        val initialSelectedValue =
                            Configuration.getDefaultNewsLanguage()?.let {
                                State.Selected(it.label)
                            } ?: State.AllItems

                        val filterNewsByLanguageOnSelect = { state: SelectMultipleValuesFilterChip.State ->
                            when (state) {
                                is SelectMultipleValuesFilterChip.State.Selected -> {
                                    viewModel.setFilterNewsByLanguage(state.selectedValue)
                                }
                                else -> {
                                    viewModel.clearFilterNewsByLanguage()
                                }
                            }
                        }
                        // Created with 200, the request code that onActivityResult checks for
                        // language results.
                        filterNewsByLanguageChip = SelectMultipleValuesFilterChip(
                            this,
                            filterNewsByLanguageTitle,
                            filterNewsByLanguageSelectDefault,
                            filterNewsByLanguageItemList,
                            200,
                            initialSelectedValue,
                            onStateChanged = filterNewsByLanguageOnSelect,
                        )
                        binding.filterChips.addView(filterNewsByLanguageChip!!)
                    }
                    binding.filterChips.invalidate()
                }
            }
        }

        // Chips are created before rendering, so the spinner state set by a chip is in place when
        // the list is sorted.
        createFilterChips(articleList.articleTeaserList)
        renderArticles(articleList.articleTeaserList)
    }

    /**
     * The first setMargins call sets the right margin to 16dp. The second call re-reads
     * it.rightMargin, so it keeps that value while setting the left margin to 16dp. At a density
     * of 2.0, both sides become 32 px after toInt truncation. Nothing changes if the chip's layout
     * params are not MarginLayoutParams, which is why the call comes after addView.
     */
    private fun applyMarginToChip(chip: Chip) {
        (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(
                it.leftMargin, it.topMargin, Utils.convertDpToPixel(16f).toInt(), it.bottomMargin
            )
            it.setMargins(
                Utils.convertDpToPixel(16f).toInt(), it.topMargin, it.rightMargin, it.bottomMargin
            )
        }
    }

    /**
     * A result is applied only when its code is 100 or 200, it is RESULT_OK, and it carries the
     * selected-item extra. If the target chip has not been built for the current view, the safe
     * call drops the value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")?.let {
                    filterNewsByTitleChip?.state =
                        State.Selected(
                            it
                        )
                    
                }
            }
        }
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")?.let {
                    filterNewsByLanguageChip?.state =
                        State.Selected(
                            it
                        )
                    
                }
            }
        }
    }


    /**
     * A null or empty list hides the list and the spinner and shows the no-news text. Otherwise
     * the sorted teasers pass through the remotely configured ad logic for
     * BANNER_PORTFOLIO_DETAIL. Teaser items become cards wired to this fragment's click handlers,
     * and ad slots become ad cards.
     */
    private fun renderArticles(articles: List<ArticleTeaserModel>?) {
        articles.takeIf { !it.isNullOrEmpty() }?.let {
            val cocoonList = mutableListOf<Container<out ContainerView>>()
            DynamicAdsShowingLogic.Builder
                .buildByRemoteConfig(
                    RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_DETAIL),
                    when (sorting) {
                        // Newest first by datetimeValue.
                        NewsOrder.LATEST_ARTICLE_FIRST -> it.sortedByDescending { teaser -> teaser.datetimeValue }
                        // The sort key is the customer presentation label when filled, otherwise
                        // the kicker, uppercased with the German locale; "beta" and "Alpha" sort
                        // as "ALPHA" before "BETA". Null keys go last.
                        NewsOrder.ALPHABETICALLY_A_Z -> it.sortedWith(compareBy(nullsLast()) { teaser: ArticleTeaserModel ->
                            if (StringUtils.isFilled(teaser.customerPresentation.label))
                                teaser.customerPresentation.label.uppercase(Locale.GERMAN)
                            else teaser.kicker.uppercase(Locale.GERMAN)
                        })
                        // Descending order of the same key. Reversing nullsFirst puts null keys
                        // last here too.
                        NewsOrder.ALPHABETICALLY_Z_A -> it.sortedWith(compareByDescending(nullsFirst()) { teaser: ArticleTeaserModel ->
                            if (StringUtils.isFilled(teaser.customerPresentation.label))
                                teaser.customerPresentation.label.uppercase(Locale.GERMAN)
                            else teaser.kicker.uppercase(Locale.GERMAN)
                        })
                    }
                ).forEach {
                    when (it) {
                        is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                            cocoonList.add(
                                DepotArticleTeaserCard.DepotArticleTeaserCardCocoon(
                                    teaser = it.value as ArticleTeaserModel,
                                    onTeaserClicked = onTeaserClicked,
                                    onPopupMenuItemClicked = onPopupMenuItemClicked,
                                    onNewsFeedbackButtonClicked = onNewsFeedbackButtonClicked
                                )
                            )
                        }
                        is DynamicAdsShowingLogic.ItemType.AD -> AdPosition.getValue(it.position)?.let {
                            val remoteAdConf = AdFactory.getRemoteAdConfig(
                                adUnit = AdUnit.BANNER_PORTFOLIO_DETAIL,
                                adPosition = it
                            )
                            // Adds half-step spacing above and below each ad card.
                            val marginedRemoteAdConf = remoteAdConf
                                .marginBottom(R.dimen.DIST_05x)
                                .marginTop(R.dimen.DIST_05x)
                            AdFactory.getContainerCard(
                                config = marginedRemoteAdConf,
                                activity = requireActivity(),
                                adapter = adapter,
                            )?.let { cocoon ->
                                cocoonList.add(cocoon)
                            }
                        }
                    }
                }

            // The footer is always the last card, after any trailing ad.
            cocoonList.add(
                CardBlockFooter.CardBlockFooterCocoon()
            )
            adapter.submitList(cocoonList)

            // Shows the spinner again, since the empty state hides it.
            binding.noContent.visibility = View.GONE
            binding.order.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } ?: run {
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.VISIBLE
            binding.order.visibility = View.GONE
            binding.noContent.setText(R.string.no_news_data)
        }
    }

    /**
     * Declaration order sets the spinner's option order and the ordinals used as spinner
     * positions. Each entry carries the string resource shown as its label.
     */
    enum class NewsOrder(val resourceId: Int) {
        LATEST_ARTICLE_FIRST(R.string.latest_article_first),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a)
    }

    companion object {
        /**
         * Sets the name and the cache flag directly on the new instance's fields before it is
         * attached.
         */
        fun create(
            name: String,
            clearCacheWhereNeeded: Boolean,
        ) =
            PortfolioNewsFragment().apply {
                this.portfolioName = name
                this.clearCacheWhereNeeded = clearCacheWhereNeeded
            }
    }

}
