/*
 * Shows a list of article and video teaser cards, interleaved with ads, that comes from an
 * exchangeable teaser list view model, plus an optional news summary card and a news-language
 * filter chip. Data flows from the view model's teaser and summary LiveData, zipped together, into
 * handleData and handleTeaserList, which build container cards and submit them to the adapter.
 * State and message LiveData toggle the progress indicator and an error screen with a retry
 * button. Report-news handling is shared through an activity-scoped view model, which onResume
 * checks to restore the report UI on article cards.
 */
package de.pelreza.fragment.dossier.instrument

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentArticleTeaserListContainerBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.report.ReportNewsBottomSheetDialogFragment
import de.pelreza.fragment.report.ReportNewsViewModel
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.cutAt256
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.livedata.zipLiveDataWithNull
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.teaser.ArticleTeaserContainerCard
import de.pelreza.view.cards.teaser.NewsSummaryContainerCard
import de.pelreza.view.cards.teaser.VideoTeaserContainerCard
import de.pelreza.view.cards.teaser.showReportNewsUIForTeaser
import de.pelreza.view.chip.SelectMultipleValuesFilterChip
import de.pelreza.viewmodel.teaserlist.MixedTeaserListViewModel
import de.pelreza.viewmodel.teaserlist.TeaserListViewModel

/**
 * Subclasses can override segment and viewModelClass to change what is loaded; all other behaviour
 * stays shared.
 */
open class ArticleTeaserListContainerFragment : AbstractFragment(R.layout.fragment_article_teaser_list_container) {

    private val binding by viewBinding(FragmentArticleTeaserListContainerBinding::bind)

    private lateinit var adapter: ContainerAdapterListAdapter
    /**
     * Scoped to the activity, unlike viewModel, so report-news state set here (last seen teaser,
     * pending report UI) is still there when this fragment resumes or is recreated.
     */
    private val reportNewsViewModel: ReportNewsViewModel by activityViewModels()

    private lateinit var viewModel: TeaserListViewModel
    /**
     * Created at most once per view by creatFilterChips and cleared in onDestroyView, so it never
     * outlives the view it was added to.
     */
    private var filterNewsByLanguageChip: SelectMultipleValuesFilterChip? = null
    open val segment: String? = null
    /**
     * When allowed news languages are configured, the chip callback casts viewModel to
     * MixedTeaserListViewModel, so an override must supply that class or a subclass of it.
     */
    open val viewModelClass: Class<out TeaserListViewModel> = MixedTeaserListViewModel::class.java

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.NEWS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs an Activity rather than the fragment; the same adapter is handed to ad cards and
        // to the report-news helper, which work on its currentList.
        adapter = ContainerAdapterListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(false)
        addResetReadListener(binding.recyclerView)
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_SINGLE_COL)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView)

        // ViewModelProvider(this) scopes the list view model to this fragment, so it survives
        // configuration changes but is not shared with other fragments.
        viewModel = ViewModelProvider(this).get(viewModelClass)

        val liveData = viewModel.liveTeaserList()
        // The zipped value reaches handleData as an ArrayList whose index 0 holds the teaser list
        // and index 1 the news summaries; either may be null.
        val zippedLiveData = zipLiveDataWithNull(liveData, viewModel.liveNewsSummary())

        zippedLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            handleData(it)
        }

        viewModel.message.observe(viewLifecycleOwner) {
            handleMessage(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // The args are built from identifier and the possibly null segment, and are set only after
        // all three observers are attached.
        viewModel.args = TeaserListViewModel.Arguments(
            identifier, segment
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 200 must match the intentRequestCode passed to the chip in
        // creatFilterChips; other results, cancelled results or a missing intent are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedItem = data.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")
            if (selectedItem != null) {
                // Setting the chip state is expected to trigger its onStateChanged callback, which
                // applies the language filter to the view model; nothing happens if the chip was
                // never created.
                filterNewsByLanguageChip?.state = SelectMultipleValuesFilterChip.State.Selected(selectedItem)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null model means a report-news UI is pending for that teaser; only
        // ArticleTeaserContainerCardCocoon entries from the current list are passed, because only
        // article cards carry the report UI.
        val (model, withFromUi) = reportNewsViewModel.needToShowReportNewsUI()
        if (model != null) {
            showReportNewsUIForTeaser(
                adapter,
                adapter.currentList.filterIsInstance<ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon>().toMutableList(),
                model,
                withFromUi
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes creatFilterChips build and add a new chip when the view is
        // recreated, instead of keeping the one tied to the destroyed layout.
        filterNewsByLanguageChip = null
    }

    private fun handleData(data: ArrayList<*>) {
        // The unchecked casts depend on the index order produced by the zip; swapping the LiveData
        // arguments in onViewCreated would break them at runtime.
        handleTeaserList(data[0] as List<WebapiModel>?, data[1] as List<NewsSummaryItem>?)
    }

    private fun handleTeaserList(data: List<WebapiModel>?, newsSummaryItems: List<NewsSummaryItem>?) {

        val list = mutableListOf<Container<out ContainerView>>()

        // A null or empty teaser list shows the no-content text and submits an empty list, so a
        // news summary is never shown on its own.
        if (!data.isNullOrEmpty()) {

            if (!newsSummaryItems.isNullOrEmpty()) {
                // Only the first summary item becomes a card, and it is always placed at the very
                // top, ahead of any ads.
                list.add(
                    NewsSummaryContainerCard.NewsSummaryContainerCardCocoon(newsSummaryItems.first())
                )
            }

            // The remote ad config for BANNER_DOSSIER_LISTING decides where AD entries are
            // interleaved between ITEM entries that wrap the teaser models.
            val newsListItems = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
                RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_DOSSIER_LISTING),
                data
            )


            newsListItems.forEachIndexed { index, it ->
                when (it) {
                    is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                        // Models of any type other than article or video teaser are dropped
                        // without a card.
                        when (ApiModelUtils.typeFor(it.value as WebapiModel)) {
                            ModelType.ARTICLE_TEASER -> list.add(
                                ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon(
                                    it.value as ArticleTeaserModel,
                                    onTeaserClicked = onTeaserClicked,
                                    onPopupMenuItemClicked = onPopupMenuItemClicked,
                                    onNewsFeedbackButtonClicked = onNewsFeedbackButtonClicked
                                )
                            )
                            ModelType.VIDEO_TEASER -> list.add(
                                VideoTeaserContainerCard.VideoTeaserContainerCardCocoon(
                                    teaser = it.value as VideoTeaserModel,
                                    onVideoTeaserClicked = onVideoTeaserClicked,
                                )
                            )
                            else -> {}
                        }
                    }

                    is DynamicAdsShowingLogic.ItemType.AD -> {
                        // Ad slots whose position maps to no AdPosition are skipped, as are those
                        // for which getContainerCard returns null, so fewer ads than planned can
                        // appear.
                        AdPosition.getValue(it.position)?.let { adPosition ->
                            val adLayout = AdFactory.getRemoteAdConfig(
                                AdUnit.BANNER_DOSSIER_LISTING,
                                adPosition
                            ).marginBottom(R.dimen.DIST_05x)

                            // The last flag is true only when the ad is the final entry of
                            // newsListItems; for example, with five entries the ad at index 4 is
                            // passed true.
                            val item =
                                AdFactory.getContainerCard(
                                    adLayout,
                                    requireActivity(),
                                    adapter,
                                    index == newsListItems.lastIndex
                                )
                            if (item != null) {
                                list.add(item)
                            }
                        }
                    }
                }
            }

            binding.recyclerView.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
            binding.noContent.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.GONE
            binding.noContent.setText(R.string.no_news_data)
            binding.noContent.visibility = View.VISIBLE
        }
        adapter.submitList(list)
        // Runs after every data emission, but the null check inside creatFilterChips keeps it from
        // adding a second chip.
        creatFilterChips()
    }

    private fun handleState(state: ViewModelState) {
        // Any state other than LOADING, including error states, hides the progress indicator.
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // Messages without a throwable leave the views untouched; any throwable replaces the list
        // with the error screen and sends a non-interactive error-screen event tagged with
        // identifier.
        if (message.throwable != null) {
            TealiumDataLayer.buildEvent(
                InteractionMode.NON_INTERACTIVE,
            )
                .errorScreen(
                    TealiumEventCategory.ERROR_SCREEN,
                    TealiumEventAction.SEEN,
                    identifier
                )
                .track()

            binding.recyclerView.visibility = View.GONE
            binding.errorScreenWrapper.visibility = View.VISIBLE
            binding.noContent.visibility = View.GONE

            // Retry reloads through the view model; the listener is set again on each error
            // message, replacing the previous one.
            binding.errorScreen.buttonError.setOnClickListener {
                viewModel.refresh(requireContext())
            }

            // Only NoConnectionException gets the connection texts; every other throwable is shown
            // with the server error texts.
            if (message.throwable is NoConnectionException) {
                binding.errorScreen.errorTitle.text =
                    getString(R.string.error_connection_title)
                binding.errorScreen.errorMessage.text =
                    getString(R.string.error_connection_message)
            } else {
                binding.errorScreen.errorTitle.text =
                    getString(R.string.error_server_title)
                binding.errorScreen.errorMessage.text =
                    getString(R.string.error_server_message)
            }
        }
    }

    private fun creatFilterChips() {
        // No chip is created when no allowed languages are configured.
        Configuration.getAllowedNewsLanguages()?.let { languages ->
            if (filterNewsByLanguageChip == null) {
                val allLanguagesOption = getString(R.string.select_news_language)
                val noneLanguagesOption = getString(R.string.select_news_language_all_items)
                val options = languages.map {
                    FilterFragment.FilterItem(name = it.label, id = it.lang)
                }
                val defaultLanguage = Configuration.getDefaultNewsLanguage()
                // The default language's label becomes the selected value, while options pair each
                // label with its language code as id; without a default the chip starts on
                // AllItems.
                val currentState = defaultLanguage?.let {
                    SelectMultipleValuesFilterChip.State.Selected(defaultLanguage.label)
                } ?: SelectMultipleValuesFilterChip.State.AllItems
                filterNewsByLanguageChip = SelectMultipleValuesFilterChip(
                    fragment = this@ArticleTeaserListContainerFragment,
                    toolbarTitle = allLanguagesOption,
                    allValuesLabel = noneLanguagesOption,
                    values = options,
                    intentRequestCode = 200,
                    defaultState = currentState,
                    onStateChanged = {
                        when (it) {
                            is SelectMultipleValuesFilterChip.State.Selected -> {
                                (viewModel as MixedTeaserListViewModel).setFilterNewsByLanguage(it.selectedValue)
                            }
                            else -> {
                                (viewModel as MixedTeaserListViewModel).clearFilterNewsByLanguage()
                            }
                        }
                    }
                )
                binding.filterChips.addView(filterNewsByLanguageChip)
                binding.filterChips.invalidate()
            }
        }
    }

    /**
     * Stores the teaser as last seen in the shared view model so report-news state can refer to
     * it, tracks the click with its list position, then sends a dossier page view before opening
     * the article in a web view.
     */
    private val onTeaserClicked: (position: Int, ArticleTeaserModel) -> Unit = { position: Int, articleTeaserModel: ArticleTeaserModel ->
        reportNewsViewModel.updateLastSeenTeaser(articleTeaserModel)
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.ARTICLE)
            .eventPageElementName(action = TealiumEventAction.CLICK_TEASER_ARTICLE)
            .targetArticle(articleTeaserModel)
            .position(position)
            .track()

        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.DOSSIER)
            .pageLevel2(TealiumPL2.EXTERNAL_ARTICLE)
            .pageLevel3(
                articleTeaserModel.identifier.entityType.lowercase()
                    .plus(":").plus(articleTeaserModel.identifier.entityValue).cutAt256()
            )
            .track()

        ApiModelUtils.openWebView(requireContext(), articleTeaserModel, true)
    }

    private val onVideoTeaserClicked: (position: Int, teaser: VideoTeaserModel) -> Unit = { _, teaser ->
        ApiModelUtils.openIntent(requireContext(), teaser)
    }
    private val onPopupMenuItemClicked: (position: Int, articleTeaserModel: ArticleTeaserModel) -> Unit =
        { position: Int, articleTeaserModel: ArticleTeaserModel ->
            when (position) {
                R.id.menu_teaser_report_news -> {
                    // The sheet opens only if the shared view model accepts the report request.
                    if (reportNewsViewModel.userChooseToReportNews(false, articleTeaserModel)) {
                        ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
                    }
                }
            }
        }

    /**
     * First updates the report UI on the matching article card with showReportNewsUI set to false,
     * then opens the report sheet only if the view model accepts the feedback given by isPositive.
     */
    private val onNewsFeedbackButtonClicked: (ArticleTeaserModel, Boolean) -> Unit =
        { articleTeaser: ArticleTeaserModel, isPositive: Boolean ->
            showReportNewsUIForTeaser(
                adapter,
                adapter.currentList.filterIsInstance<ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon>().toMutableList(),
                articleTeaser,
                showReportNewsUI = false
            )
            if (reportNewsViewModel.userChooseToReportNews(isPositive)) {
                ReportNewsBottomSheetDialogFragment.show(parentFragmentManager)
            }
        }

    companion object
}
