/*
 * Renders the news feed for one depot, with filter chips, a sort menu and ad banners mixed into
 * the list. The view model's state drives everything: chips and the sort menu call its filter and
 * sort methods, and the ad logic interleaves banners into its filtered news. Tapping a card
 * records the teaser with the report model, sends two tracking events and opens the article in a
 * web view. Each resume asks the report model whether to show a feedback question, which appears
 * on the matching card. The shared request parameters object is reset on dispose, and any saved
 * language filter is applied before the first load.
 */
package de.pelreza.compose.components.watchlist.news

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.NexusAdStateListItem
import de.pelreza.ads.nexus.compose.rememberNexusAdStateList
import de.pelreza.compose.components.FilterChipState
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.ScrollableChipsRow
import de.pelreza.compose.components.TextDropDownMenu
import de.pelreza.compose.components.rememberFilterChipState
import de.pelreza.compose.components.shared.LanguageFilterChip
import de.pelreza.compose.components.shared.MultipleValuesFilterChip
import de.pelreza.compose.components.shared.rememberLanguageFilterChipState
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.util.findAppCompatActivity
import de.pelreza.fragment.report.ReportNewsBottomSheetDialogFragment
import de.pelreza.fragment.report.ReportNewsViewModel
import de.pelreza.fragment.report.ShowReportQuestionForTeaser
import de.pelreza.fragment.watchlist.WatchlistNewsFragment
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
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

/**
 * idDepot selects whose news is loaded, and changing it reruns the load effect below.
 * idProfileExpert is passed along unchanged to loadWatchlistNews and may be null.
 */
@Composable
fun WatchlistNewsScreen(
    modifier: Modifier = Modifier,
    viewModel: WatchlistNewsViewModel = viewModel(),
    idDepot: String,
    idProfileExpert: String? = null,
) {
    val context = LocalContext.current
    val activity = context.findAppCompatActivity()
    // Passing the activity scopes this view model to the activity rather than to this composable,
    // so it outlives the screen and is the same instance for anything else asking the same
    // activity.
    val reportNewsModel = viewModel<ReportNewsViewModel>(activity)
    // The delegate is given the prefs key, the default LATEST_ARTICLE_FIRST and the enum class,
    // and the assignment in the sort menu's callback writes through it.
    var currentSorting by SharedPreferenceDelegateEnum(
        R.string.prefs_key_portfolio_news_sorting,
        WatchlistNewsFragment.NewsOrder.LATEST_ARTICLE_FIRST,
        WatchlistNewsFragment.NewsOrder::class.java,
        context,
    )
    // Null means no feedback question is pending; otherwise it holds the teaser to ask about and a
    // flag, and both must match for the question to be shown.
    val showQuestion: MutableState<ShowReportQuestionForTeaser?> = remember { mutableStateOf(null) }
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so the reload lambda keeps the same identity across recompositions
    // and changes only if a different view model is passed in.
    val onError = remember(viewModel) { { viewModel.reloadData() } }

    // The chip starts on the "all securities" label, which has no matching kicker among the
    // options.
    val filterByNewsChipState =
        rememberFilterChipState(FilterChipState.Value(stringResource(id = R.string.all_securities)))

    val filterByLanguageChipState = rememberLanguageFilterChipState()

    // Runs on every resume, not just the first, so coming back from an article opened below lets
    // the report model decide again, using the teaser recorded by updateLastSeenTeaser.
    LifecycleResumeEffect(Unit) {
        showQuestion.value = reportNewsModel.needToShowReportNewsUI()
        onPauseOrDispose {}
    }

    // The saved language is applied before loading so the first request already uses it. The false
    // argument is passed only here; the chip callback uses the default.
    LaunchedEffect(idDepot) {
        if (filterByLanguageChipState.startSelected) {
            viewModel.filterByLanguage(filterByLanguageChipState.value.id, false)
        }
        viewModel.loadWatchlistNews(idDepot, idProfileExpert)
    }

    DisposableEffect(Unit) {
        onDispose {
            // Reset the shared request parameters when the screen leaves the composition
            WatchlistNewsViewModel.WatchlistNewsParams.apply {
                this.idDepot = null
                this.idExpertProfile = null
                // The language is restored to every allowed language rather than cleared, for
                // example "de" and "en" become "de,en". It is null if the configuration returns
                // null.
                lang = Configuration.getAllowedNewsLanguages()?.joinToString(",") { it.lang }
                newsTitle = null
                this.sorting = null
            }
        }
    }

    // Rebuilt from the current filtered news on each state change, producing Item entries for
    // teasers and Banner entries wherever the remote config for BANNER_WATCHLIST_DETAIL places
    // ads.
    val rememberNexusAdStateList =
        rememberNexusAdStateList(
            DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
                RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_WATCHLIST_DETAIL),
                state.filteredNews,
            ),
            AdUnit.BANNER_WATCHLIST_DETAIL,
        )

    // The content lambda renders according to dataState, and onReload triggers reloadData. The
    // background follows the system dark theme setting, not the app theme.
    NetworkDataStateBox(
        dataState = state.dataState,
        modifier = modifier
            .background(if (isSystemInDarkTheme()) darkModeBackground else grey10),
        onReload = onError,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(
                        start = dist1x,
                        top = 0.dp,
                        end = dist1x,
                        bottom = 0.dp,
                    )
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Two fixed header items, the chips and the sort menu, come before the mixed list of
            // teasers and banners.
            LazyColumn {
                item {
                    SpacerSM()
                    ScrollableChipsRow {
                        // Options come from the unfiltered teaser list, so they stay available
                        // while a filter is active. Each distinct non-blank kicker yields one
                        // option, and the kicker serves as both id and label.
                        MultipleValuesFilterChip(
                            valuesToSelect = state.news.articleTeaserList
                                .filter { it.kicker.isNotBlank() }
                                .distinctBy { it.kicker }
                                .map { FilterChipState.Value(it.kicker, it.kicker) },
                            state = filterByNewsChipState,
                            onValueSelected = { option, isSelected ->
                                viewModel.filterByNewsTitle(if (isSelected) option.id else null)
                            },
                        )
                        // Deselecting the language passes null to the view model, and selecting
                        // passes the option's id.
                        LanguageFilterChip(
                            state = filterByLanguageChipState,
                            onValueSelected = { option, isSelected ->
                                viewModel.filterByLanguage(if (isSelected) option.id else null)
                            },
                        )
                    }
                    SpacerXS()
                }
                item {
                    // The starting index comes from the persisted sort order's position in
                    // entries, so reordering the enum keeps the right selection.
                    TextDropDownMenu(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End),
                        items = WatchlistNewsFragment.NewsOrder.entries.toList(),
                        textForItem = { stringResource(it.resourceId) },
                        initialIndex = WatchlistNewsFragment.NewsOrder.entries.indexOf(currentSorting),
                    ) {
                        // The choice is persisted before the view model re-sorts, so it survives
                        // leaving the screen even if sorting does nothing visible.
                        currentSorting = it
                        viewModel.sortBy(it)
                    }
                    SpacerXS()
                }
                itemsIndexed(rememberNexusAdStateList) { index, item ->
                    when (item) {
                        is NexusAdStateListItem.Banner -> {
                            val adType = item.nexusAdState.type
                            // A banner whose state has no type yet renders nothing, so its slot
                            // takes no space until the ad is ready.
                            adType?.let {
                                NexusAdComposable(
                                    nexusAdStateType = it,
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = dist1x),
                                )
                            }
                        }

                        is NexusAdStateListItem.Item<*> -> {
                            // The cast holds because every Item comes from state.filteredNews,
                            // which is passed to the ad logic above.
                            val articleTeaserModel = item.item as ArticleTeaserModel
                            // The click runs in a fixed order: record the teaser for the later
                            // feedback question, track the teaser click, track a page view and
                            // then open the web view. The page level 3 value is the lowercased
                            // entity type, a colon and the entity value, cut to 256 characters;
                            // for example NEWS and 42 give "news:42".
                            NewsCard(
                                articleTeaserModel = articleTeaserModel,
                                onMenuItemClick = { menuItem, teaser ->
                                    when (menuItem) {
                                        NewsCardMenuItem.REPORT_NEWS -> {
                                            // A menu report counts as news that is not OK and
                                            // names this teaser. The sheet opens only when the
                                            // report model returns true.
                                            if (reportNewsModel.userChooseToReportNews(newsIsOk = false, teaser = teaser)) {
                                                ReportNewsBottomSheetDialogFragment.show(
                                                    activity.supportFragmentManager,
                                                )
                                            }
                                        }
                                    }
                                },
                                onClick = {
                                    reportNewsModel.updateLastSeenTeaser(it)

                                    TealiumDataLayer
                                        .buildEvent(InteractionMode.INTERACTIVE)
                                        .eventCategory(TealiumEventCategory.ARTICLE)
                                        .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                                        .targetArticle(it)
                                        .track()

                                    TealiumDataLayer
                                        .buildPageView(
                                            activity.intent,
                                            InteractionMode.NON_INTERACTIVE,
                                        ).pageLevel1(TealiumPL.WATCHLIST)
                                        .pageLevel2(TealiumPL2.EXTERNAL_ARTICLE)
                                        .pageLevel3(
                                            "${it.identifier.entityType.lowercase()}:${it.identifier.entityValue}".cutAt256(),
                                        ).track()

                                    ApiModelUtils.openWebView(
                                        context,
                                        it,
                                        true,
                                    )
                                },

                                additionalContent = {
                                    AnimatedVisibility(
                                        showQuestion.value?.teaser == articleTeaserModel &&
                                            showQuestion.value?.showQuestion == true,
                                        enter = fadeIn(),
                                        exit = fadeOut(),
                                    ) {
                                        // Only the card whose teaser equals the pending one shows
                                        // this, fading in and out. Any feedback answer clears the
                                        // question, so it will not reappear until the next resume
                                        // decides again.
                                        NewsFeedbackContainer(
                                            onFeedbackButtonClicked = {
                                                if (reportNewsModel.userChooseToReportNews(
                                                        newsIsOk = it,
                                                    )
                                                ) {
                                                    // Here the report call gets no teaser, unlike the
                                                    // menu path, so it relies on the teaser the report
                                                    // model already holds.
                                                    ReportNewsBottomSheetDialogFragment.show(
                                                        activity.supportFragmentManager,
                                                    )
                                                }
                                                showQuestion.value = null
                                            },
                                        )
                                    }
                                },
                            )
                            // The small spacer separates cards. Banners get their gap from their
                            // own bottom padding instead.
                            SpacerSM()
                        }
                    }
                }
            }
        }
    }
}
