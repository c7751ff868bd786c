/*
 * Builds the watchlist detail screen: it loads the watchlist through WatchlistViewModel, assembles
 * the tab list and hosts a pager inside a scaffold wrapped in a sticky banner ad. The view model's
 * state is collected once, and its delegate is passed to the top bar, the edit button and the tab
 * content, so all of them read the same screen state. Three activity-result launchers link child
 * screens back here: one reloads the list, one leaves the screen and one chains a picked
 * instrument into WatchlistAdd2Activity. Each page change calls trackWatchlistPI, which sends a
 * Tealium page view and, for the positions tab, a CleverPush event.
 */
package de.pelreza.compose.components.watchlist

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistAdd2Activity
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.compose.util.findActivity
import de.pelreza.model.Identifier
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.view.ads.StickyBannerLayout

/**
 * tab only chooses the starting page; when it is null or not in the built tab list, the first tab
 * is used.
 */
@Composable
internal fun WatchlistScreen(
    watchlistScreenType: WatchlistScreenType,
    tab: WatchlistTab? = null,
) {
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val model: WatchlistViewModel = viewModel()

    val depotId = watchlistScreenType.depotId

    val scaffoldState = rememberScaffoldState()
    val reloadList = { model.loadWatchlist(depotId, watchlistScreenType) }
    val context = LocalContext.current
    val activity = context.findActivity()

    // Keyed on Unit, so the expert tracking and the first load run once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // Tracking Start
        if (watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
            // The event property joins expert profile id and depot id with a pipe, for example
            // "42|7".
            TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .eventProperty("${watchlistScreenType.expertProfileId}|$depotId")
                .eventPageElementName(TealiumEventAction.WATCHLIST)
                .eventCategory(TealiumEventCategory.F100_EXPERT)
                .track()
        }
        // Tracking End

        reloadList()
    }

    // The State object itself is kept and passed on, so children and launcher callbacks read the
    // latest value when they run rather than a value captured earlier.
    val screenStateDelegate = model.state.collectAsState()
    val screenState by screenStateDelegate

    // Pager indices map straight into this list, so order matters: with transactions enabled and
    // ToCloneByExpert the result is TO_CLONE_INSIGHT, POSITIONS, LIMITS, NEWS, TRANSACTIONS.
    val tabs = mutableListOf(
        WatchlistTab.POSITIONS,
        WatchlistTab.LIMITS,
        WatchlistTab.NEWS,
    ).apply {

        // The "Transactions" tab is switched on by remote config
        if (RemoteConfig.getBoolean(R.string.remote_config_watchlist_transaction_tab_enabled)) {
            add(WatchlistTab.TRANSACTIONS)
        }

        if (watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
            // Inserting at index 0 shifts every other tab by one, so the insight tab becomes the
            // default page when no tab is requested.
            add(0, WatchlistTab.TO_CLONE_INSIGHT)
        } else if (watchlistScreenType is WatchlistScreenType.ClonedByExpert) {
            add(0, WatchlistTab.CLONED_INSIGHT)
        }
    }

    // Reloads only on RESULT_OK; a cancelled child screen leaves the current list unchanged.
    val reloadListLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadList()
        }
    }

    // On success this screen is closed through the back dispatcher; without a dispatcher owner
    // nothing happens.
    val backToListLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onBackPressedDispatcher?.onBackPressed()
        }
    }

    // Ignores the result code and acts only when an Identifier extra came back; the current
    // watchlist identifier is read from screenState at callback time, and the add screen is
    // started through reloadListLauncher so the list reloads after a successful add.
    val addPositionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.extras?.getParcelable<Identifier>("de.pelreza.key.extra.IDENTIFIER")?.let { identifier ->
            val intent = Intent(context, WatchlistAdd2Activity::class.java)
                .putExtra(
                    "de.pelreza.key.extra.WATCHLIST",
                    Identifier.create(
                        screenState.watchlist.identifier.entityType,
                        screenState.watchlist.identifier.entityValue
                    )
                )
                .putExtra("de.pelreza.key.extra.IDENTIFIER", identifier)
            reloadListLauncher.launch(intent)
        }
    }

    // indexOf gives -1 for a null or absent tab, mapped to 0; for example, LIMITS with an insight
    // tab in front gives 2.
    val initialPage = tabs.indexOf(tab).takeIf { it != -1 } ?: 0
    // The page count lambda reads the tab list, so the pager size follows whatever tabs were
    // built.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.count() }

    // Restarts whenever the current page changes, so the initial page and every later swipe each
    // send one page view.
    LaunchedEffect(pagerState.currentPage) {
        val selectedTab = tabs[pagerState.currentPage]
        val isToCloneByExpert = watchlistScreenType is WatchlistScreenType.ToCloneByExpert
        // Only ToCloneByExpert supplies a user id; every other type passes null, which later skips
        // page level 3.
        trackWatchlistPI(
            activity = activity,
            selectedPage = selectedTab,
            userId = if (isToCloneByExpert) {
                (watchlistScreenType as WatchlistScreenType.ToCloneByExpert).expertProfileId
            } else null,
            depotId = depotId,
            watchlistScreenType = watchlistScreenType
        )
    }

    StickyBannerLayout(
        adConfig = AdFactory.getRemoteAdConfig(
            AdUnit.BANNER_WATCHLIST_DETAIL,
            AdPosition.POS_0
        )
    ) {

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                WatchlistScreenTopContent(
                    pagerState,
                    screenStateDelegate,
                    backToListLauncher,
                    context,
                    reloadListLauncher,
                    tabs,
                    scope
                )()
            },
            floatingActionButton = {
                WatchlistEditFabContent(
                    tabs,
                    pagerState,
                    screenStateDelegate,
                    reloadListLauncher,
                    context,
                    addPositionLauncher
                )()
            },
        ) {
            // it is the content padding the Scaffold hands down so the tabs are not hidden behind
            // the top bar.
            WatchlistTabsContent(
                tabs,
                pagerState,
                screenStateDelegate,
                reloadList,
                depotId,
                watchlistScreenType,
                scope,
                scaffoldState,
                model,
                it
            )
        }
    }
}

/**
 * Starts a page view from the activity's intent, sets level 1 to the watchlist and level 2 from
 * the selected tab, then sends it.
 */
internal fun trackWatchlistPI(
    activity: Activity,
    selectedPage: WatchlistTab,
    userId: String?,
    depotId: String?,
    watchlistScreenType: WatchlistScreenType
) {
    val dataLayerBuilder = TealiumDataLayer.buildPageView(
        activity.intent,
        InteractionMode.NON_INTERACTIVE
    )

    dataLayerBuilder.pageLevel1(TealiumPL.WATCHLIST)

    when (selectedPage) {
        WatchlistTab.POSITIONS -> {
            dataLayerBuilder.pageLevel2(TealiumPL2.POSITIONS)
            // Only the positions tab also sends a CleverPush event; ToCloneByExpert uses the
            // finvestor variant, all other types the plain one.
            CleverPushManager.trackEvent(
                activity,
                if (watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
                    CleverPushTrackEvent.PI_FINVESTOR_WATCHLIST_POSITION_LIST.value
                } else {
                    CleverPushTrackEvent.PI_WATCHLIST_POSITION_LIST.value
                }
            )
        }

        WatchlistTab.LIMITS -> {
            dataLayerBuilder.pageLevel2(TealiumPL2.LIMITS)
        }

        WatchlistTab.NEWS -> {
            dataLayerBuilder.pageLevel2(TealiumPL2.NEWS)
        }

        // Both insight tabs share the same level 2 value.
        WatchlistTab.CLONED_INSIGHT,
        WatchlistTab.TO_CLONE_INSIGHT -> {
            dataLayerBuilder.pageLevel2(TealiumPL2.INSIGHT)
        }

        WatchlistTab.TRANSACTIONS -> {
            dataLayerBuilder.pageLevel2(TealiumPL2.TRANSACTIONS)
        }
    }

    // Level 3 is set only when both ids are present, as "userId:depotId", for example "42:7";
    // otherwise the page view is still sent without it.
    if (userId != null && depotId != null) {
        dataLayerBuilder.pageLevel3("$userId:$depotId")
    }

    dataLayerBuilder.track()
}
