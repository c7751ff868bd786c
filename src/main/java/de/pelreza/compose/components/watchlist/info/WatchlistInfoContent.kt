/*
 * Lays out the watchlist overview from state and callbacks that the caller owns; the tab row and
 * the pager share pagerState, so a tab tap animates the pager and a swipe moves the selected tab.
 * watchlistDeepLinkEffect is a plain function: the caller keeps navigateOnce across recompositions
 * so that a deep link navigates a single time.
 */
package de.pelreza.compose.components.watchlist.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import de.pelreza.activity.watchlist.WatchlistCreateActivity
import de.pelreza.compose.components.F100TopAppBar
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.watchlist.WatchlistTab
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textXSBold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The watchlist list screen: top bar, a tab per entry of tabNames (page 0 the private
 * watchlists, page 1 the public ones), and a button that creates a watchlist. A click on a
 * watchlist opens its detail screen through navigateTo.
 */
@Composable
internal fun WatchlistInfoContent(
    pagerState: PagerState,
    activityLaunchForDetail: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    state: WatchlistInfoScreenState,
    tabNames: List<String>,
    coroutineScope: CoroutineScope,
    viewModel: WatchlistInfoViewModel,
    loadList: () -> Unit,
    navigateTo: (Bundle) -> Unit,
    createCreateArgsFor: (String) -> Bundle,
    createDetailArgsForClonedWatchlist: (String, String) -> Bundle,
) {
    // The create button starts WatchlistCreateActivity through activityLaunchForDetail, so its
    // result arrives in that launcher's callback.
    Scaffold(
        topBar = { F100TopAppBar(title = watchlistTitle, navigationIcon = homeNavigationIcon) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { activityLaunchForDetail.launch(Intent(context, WatchlistCreateActivity::class.java)) },
                content = addPositionIcon,
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // With one name or none, the tab row is left out; the page count still comes from
            // pagerState.
            if (tabNames.size > 1) {
                TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = blueRegular) {
                    tabNames.forEachIndexed { index, name ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(text = name.uppercase(), style = textXSBold) },
                        )
                    }
                }
            }
            // Page 0 is private; every other page index is shown as public.
            HorizontalPager(state = pagerState) { page ->
                // Empty is shown by the pages themselves, each with its own message.
                val pageContent: @Composable () -> Unit = {
                    if (page == 0) {
                        // A private watchlist is opened by its depotId alone.
                        PrivateWatchlistScreen(
                            list = state.list.watchlistInfoList,
                            onWatchlistInfoChanged = loadList,
                            onWatchlistClicked = { navigateTo(createCreateArgsFor(it.depotId)) },
                        )
                    } else {
                        // A public watchlist passes both its depotId and its clonedDepotId.
                        PublicWatchlistScreen(
                            watchlists = state.list.clonedWatchlistInfoList,
                            onWatchlistInfoChanged = loadList,
                            onWatchlistClicked = {
                                navigateTo(createDetailArgsForClonedWatchlist(it.depotId, it.clonedDepotId))
                            },
                        )
                    }
                }
                // Loading and error come from one dataState shared by both pages; retry runs
                // loadList, the same callback the pages call after a change.
                NetworkDataStateBox(
                    dataState = state.dataState,
                    onReload = loadList,
                    emptyContent = pageContent,
                    content = pageContent,
                )
            }
        }
    }
}

/**
 * Opens the watchlist of a deep link once: private links open the user's watchlist, public ones
 * the cloned watchlist; a "limit" link opens the limits tab.
 */
internal fun watchlistDeepLinkEffect(
    watchlistDeepLink: WatchlistDeepLink,
    createCreateArgsFor: (String) -> Bundle,
    createDetailArgsForClonedWatchlist: (String, String) -> Bundle,
    navigateTo: (Bundle) -> Unit,
    navigateOnce: MutableState<Boolean>,
) {
    val depotId = watchlistDeepLink.depotId
    // Returns early unless the link asks to navigate, has a depotId and has not navigated yet; for
    // example, a second call after a navigation stops here.
    if (!watchlistDeepLink.navigateToDeepLink || depotId == null || navigateOnce.value) return
    // Set before the bundle is built, so any later call returns at the check above.
    navigateOnce.value = true
    // The when has no else branch, so PRIVATE and PUBLIC cover every visibility.
    val args = when (watchlistDeepLink.visibility) {
        WatchlistDeepLink.VISIBILITY.PRIVATE -> createCreateArgsFor(depotId)
        // A public link supplies only one id, so depotId serves as both arguments.
        WatchlistDeepLink.VISIBILITY.PUBLIC -> createDetailArgsForClonedWatchlist(depotId, depotId)
    }
    if (watchlistDeepLink.navigateToLimitTab) {
        // Added to whichever bundle was built, so either visibility can open on the limits tab.
        args.putSerializable("KEY_EXTRA_TAB", WatchlistTab.LIMITS)
    }
    navigateTo(args)
}
