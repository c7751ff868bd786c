/*
 * Shows the user's watchlists once they are authorized. The view model loads the data, and a pager
 * shows one tab, or two when the expert feature is enabled, inside a sticky banner ad layout.
 * Three effects run when the screen enters composition: deep-link handling, the first load, and
 * page-view tracking on each page change. The remembered navigation lambda and bundle builders go
 * to both the deep-link effect and the content, so both navigate with the same argument key.
 * Either converter copies a list model's name, favorite flag and identifier into a wrapper model.
 */
package de.pelreza.compose.components.watchlist.info

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.compose.components.auth.AuthorizedContent
import de.pelreza.compose.components.watchlist.WatchlistScreenType
import de.pelreza.compose.util.findActivity
import de.pelreza.compose.util.rememberMainActivityNavController
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.models.webapi.model.v1.depot.watchlist.ClonedWatchlistInfoModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.expert.expertFeatureEnabled
import de.pelreza.utils.navigation.navigateSafely
import de.pelreza.view.ads.StickyBannerLayout

@Composable
fun WatchlistInfoScreen(watchlistDeepLink: WatchlistDeepLink) = AuthorizedContent(LoginCarouselType.WATCHLIST) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    context.findActivity()
    val navController = rememberMainActivityNavController()
    val viewModel: WatchlistInfoViewModel = viewModel()
    val state by viewModel.state.collectAsState()

    // This flag is kept with rememberSaveable, so its value survives activity recreation. It is
    // handed only to the deep-link effect.
    val navigateOnce = rememberSaveable { mutableStateOf(false) }

    // Keying on the view model keeps the lambda's identity stable across recompositions. The
    // result callback below uses it as its own remember key.
    val loadList = remember(viewModel) {
        { viewModel.loadList() }
    }
    val navigateTo = remember(navController) {
        { bundle: Bundle ->
            navController.navigateSafely(R.id.action_watchlistInfoFragment_to_watchlistDetailFragment, bundle)
        }
    }
    // The detail screen reads its mode from this key. Here the mode is the user's own list for the
    // given depot id.
    val createCreateArgsFor = remember() {
        { depotId: String ->
            Bundle().apply { putSerializable("KEY_EXTRA_SCREEN_TYPE", WatchlistScreenType.Mine(depotId)) }
        }
    }
    // Uses the same key as the builder above, but with the cloned-by-expert mode, which carries
    // both the source depot id and the cloned depot id.
    val createDetailArgsForClonedWatchlist = remember() {
        { depotId: String, clonedDepotId: String ->
            Bundle().apply { putSerializable("KEY_EXTRA_SCREEN_TYPE", WatchlistScreenType.ClonedByExpert(depotId, clonedDepotId)) }
        }
    }
    // Only RESULT_OK triggers a reload. A cancelled or failed activity leaves the loaded list as
    // it is.
    val watchlistTabActivityLaunch = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(loadList) {
            { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    loadList.invoke()
                }
            }
        }
    )

    // This list is rebuilt on every recomposition. Because list equality compares contents, the
    // remember keyed on it below recomputes only when the tab labels actually change. For example,
    // two tabs give a page count of 2.
    val tabNames = mutableListOf(stringResource(R.string.watchlist_info_private_tab)).apply {
        if (expertFeatureEnabled()) {
            add(stringResource(R.string.watchlist_info_public_tab))
        }
    }
    val pagerState = rememberPagerState(pageCount = remember(tabNames) { { tabNames.size } })

    // A Unit key runs the block once per entry into composition. Recomposition does not restart
    // it.
    LaunchedEffect(Unit) {
        watchlistDeepLinkEffect(
            watchlistDeepLink = watchlistDeepLink,
            createCreateArgsFor = createCreateArgsFor,
            createDetailArgsForClonedWatchlist = createDetailArgsForClonedWatchlist,
            navigateTo = navigateTo,
            navigateOnce = navigateOnce,
        )
    }

    LaunchedEffect(Unit) { loadList() }

    LaunchedEffect(Unit) {
        // snapshotFlow emits the starting page right away and then only distinct changes. So page
        // 0 is tracked on open, and swiping back and forth tracks each visit again.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            trackWatchlistPI(page, context)
        }
    }

    StickyBannerLayout(
        adConfig = AdFactory.getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_LIST, AdPosition.POS_0)
    ) {
        WatchlistInfoContent(
            pagerState = pagerState,
            activityLaunchForDetail = watchlistTabActivityLaunch,
            context = context,
            state = state,
            tabNames = tabNames,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            loadList = loadList,
            navigateTo = navigateTo,
            createCreateArgsFor = createCreateArgsFor,
            createDetailArgsForClonedWatchlist = createDetailArgsForClonedWatchlist,
        )
    }
}

// Page 0 is the private watchlists tab, page 1 the expert tab.
fun trackWatchlistPI(selectedPage: Int, context: Context) {
    // The page view is built from the hosting activity's intent, so this needs a context that
    // resolves to an activity.
    val builder = TealiumDataLayer.buildPageView((context.findActivity().intent), InteractionMode.NON_INTERACTIVE)
        .pageLevel1(TealiumPL.WATCHLIST_LIST)
    // Any other page index adds no second level and sends no push event. The page view is still
    // tracked below.
    when (selectedPage) {
        0 -> {
            builder.pageLevel2(TealiumPL2.MAIN_WATCHLISTS)
            CleverPushManager.trackEvent(context, CleverPushTrackEvent.PI_WATCHLIST_LIST.value, TealiumPL2.MAIN_WATCHLISTS.value)
        }
        1 -> {
            CleverPushManager.trackEvent(context, CleverPushTrackEvent.PI_FINVESTOR_CLONED_WATCHLIST_LIST.value, TealiumPL2.EXPERTS_LIST.value)
            builder.pageLevel2(TealiumPL2.EXPERTS_LIST)
        }
    }
    builder.track()
}

/**
 * Only these three fields are copied. Every other wrapper field keeps the value set by its
 * constructor.
 */
fun convertToWrapperModel(infoModel: WatchlistInfoModel): WatchlistWrapperModel = WatchlistWrapperModel().apply {
    name = infoModel.name
    isFavorite = infoModel.isFavorite
    identifier = infoModel.identifier
}

/**
 * Mirrors the converter above for cloned expert lists, copying the same three fields.
 */
fun convertToWrapperModel(infoModel: ClonedWatchlistInfoModel): WatchlistWrapperModel = WatchlistWrapperModel().apply {
    name = infoModel.name
    isFavorite = infoModel.isFavorite
    identifier = infoModel.identifier
}
