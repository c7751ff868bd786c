/*
 * Shows either the top AI news or a news summary for one isin, in a language the user can pick.
 * The chosen language lives in remembered state. The view model loads data on first composition
 * and again whenever a reload is requested, and the screen renders whatever its state flow emits
 * inside a network-state box. Choosing a language opens a filter activity for result, and a
 * successful result stores the matching language and reloads. The helpers below render a
 * disclaimer, format the publishing range of sources, and send a page-view event whose page levels
 * depend on which caller levels are empty.
 */
package de.pelreza.compose.components.news.summary

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.CustomF100TopAppBar
import de.pelreza.compose.components.NewsSummaryDisclaimerText
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.util.findActivity
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.model.news.Source
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL3
import de.pelreza.utils.IntentUtils
import org.parceler.Parcels

@Composable
fun NewsSummaryScreen(
    isin: String,
    showTopAINews: Boolean = false,
    pageLevel1ForTracking: String?,
    pageLevel2ForTracking: String?
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val scope = rememberCoroutineScope()

    val viewModel: NewsSummaryViewModel = viewModel()
    // Starts from the configured default language, which may be null; the view model receives that
    // value unchanged.
    val selectedLanguage = remember { mutableStateOf(Configuration.getDefaultNewsLanguage()?.lang) }

    val showAlertDialog = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf(false) }

    val remoteAdConfig: AdConfig = AdFactory.getRemoteAdConfig(AdUnit.BANNER_KI_NEWS, AdPosition.POS_0)
    val remoteAdConfig2: AdConfig = AdFactory.getRemoteAdConfig(AdUnit.BANNER_KI_NEWS, AdPosition.POS_1)
        .marginTop(R.dimen.dfp_ad_margin)

    // The closure is rebuilt only when showTopAINews, viewModel or isin change. It reads
    // selectedLanguage.value at call time, so a newly chosen language takes effect without
    // rebuilding it.
    val reloadList = remember(showTopAINews, viewModel, isin) {
        fun() {
            if (showTopAINews) {
                viewModel.loadTopAiNews(selectedLanguage.value)
            } else {
                viewModel.getNewsSummary(isin, selectedLanguage.value)
            }
        }
    }

    // The key is a constant, so this load runs once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(true) {
        if (showTopAINews) {
            viewModel.loadTopAiNews(selectedLanguage.value)
        } else {
            viewModel.getNewsSummary(isin, selectedLanguage.value)
        }
    }

    val filterResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(reloadList) {
            fun(activityResult: ActivityResult) {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // Matches by display label, not by code. If no label matches or the result has
                    // no data, newsLanguage is null, and the top bar then falls back to the
                    // default language or "DE".
                    val newsLanguage = Configuration.getAllowedNewsLanguages()?.firstOrNull {
                        it.label == data?.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")
                    }

                    // The language must be stored before reloadList runs, because reloadList reads
                    // selectedLanguage.value when it is called.
                    selectedLanguage.value = newsLanguage?.lang
                    reloadList()
                }
            }
        })

    // Recomposes the screen whenever the view model emits a new state; its dataState decides
    // whether the box shows loading, error or content.
    val networkState = viewModel.newsSummaryState.collectAsState()

    Scaffold(topBar = {
        val newsSummaryTitle = stringResource(R.string.dossier_interaction_bar_news_summary)

        val onSelectLanguage = remember(context, filterResultLauncher) {
            {
                // A null language list from the configuration becomes an empty filter list instead
                // of aborting the launch.
                val items = Configuration.getAllowedNewsLanguages()
                    ?.map { FilterFragment.FilterItem(it.label, it.lang) } ?: emptyList()

                val intent = IntentUtils.create(context, R.string.intent_uri_path_filter)
                intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS", Parcels.wrap(List::class.java, items))
                intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_SEARCH_BAR_PLACEHOLDER", context.getString(R.string.select_news_language))
                intent.putExtra("KEY_EXTRA_ALL_ITEMS_LABEL", context.getString(R.string.select_news_no_all_items))

                // The selected item comes back through the result callback registered with
                // filterResultLauncher above.
                filterResultLauncher.launch(intent)
            }
        }

        CustomF100TopAppBar(
            title = newsSummaryTitle,
            selectLanguage = true,
            onSelectLanguage = onSelectLanguage,
            language = selectedLanguage.value ?: Configuration.getDefaultNewsLanguage()?.lang ?: "DE",
        )
    }, content = { paddingValues ->
        NetworkDataStateBox(
            dataState = networkState.value.dataState, onReload = reloadList, content = {
                NewsSummaryScreenBody(
                    showTopAINews,
                    networkState,
                    viewModel,
                    activity,
                    pageLevel1ForTracking,
                    pageLevel2ForTracking,
                    isin,
                    showAlertDialog,
                    dialogMessage,
                    remoteAdConfig,
                    scope,
                    context,
                    remoteAdConfig2
                )
            }, modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        )
    })
}

@Composable
fun NewsSummaryDisclaimerScreen(modifier: Modifier = Modifier, text: String? = null) {
    // Null or empty text renders nothing, so callers can pass an absent disclaimer without
    // checking it themselves.
    if (!text.isNullOrEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dist1x))
            NewsSummaryDisclaimerText(text)
            Spacer(modifier = Modifier.height(dist1x))
        }
    }
}

@Composable
internal fun getSourcesRange(sources: List<Source>): String {
    // Picks the sources with the earliest and latest timestamps, for example timestamps 100 and
    // 300 give "date(100) - date(300)". An empty list makes both lookups null and yields "null -
    // null".
    val minPublish = sources.minByOrNull { it.publishedTimestamp }
    val maxPublish = sources.maxByOrNull { it.publishedTimestamp }
    return "${minPublish?.publishedISODate} - ${maxPublish?.publishedISODate}"
}

/**
 * Builds the page-level hierarchy from the caller's levels. For isin "XY12", pl3 is the
 * news-summary value plus ":xy12". If both levels are empty, pl3 becomes level 1. If only level 2
 * is empty, pl3 becomes level 2. Otherwise pl3 becomes level 3, even when level 1 is empty.
 */
internal fun triggerPageImpression(intent: Intent, isin: String, pageLevel1ForTracking: String, pageLevel2ForTracking: String) {
    val pl3 = TealiumPL3.NEWS_SUMMARY.value + ":" + isin.lowercase()
    val dataLayer = TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE)
    if (pageLevel1ForTracking.isEmpty() && pageLevel2ForTracking.isEmpty()) {
        dataLayer.pageLevel1(pl3)
    } else if (pageLevel2ForTracking.isEmpty()) {
        dataLayer.pageLevel1(pageLevel1ForTracking).pageLevel2(pl3)
    } else {
        dataLayer.pageLevel1(pageLevel1ForTracking).pageLevel2(pageLevel2ForTracking).pageLevel3(pl3)
    }

    // The template uses the bare news-summary value, while the detail carries the isin-specific
    // pl3; track() sends the assembled layer last.
    dataLayer.pageTemplate(TealiumPL3.NEWS_SUMMARY.value)
    dataLayer.pageTemplateDetail(pl3)
    dataLayer.track()
}
