/*
 * Chooses the content for one pager page by looking up the tab at that page index and drawing the
 * matching screen. The four tabs built from the shared watchlist state (cloned insight, to-clone
 * insight, positions and limits) sit inside NetworkDataStateBox. That box is driven by the state's
 * dataState and by reloadList. The news and transactions tabs are drawn directly, each given the
 * depot id and, when the screen type is ToCloneByExpert, that expert's profile id.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.watchlist.news.WatchlistNewsScreen
import de.pelreza.compose.components.watchlist.transaction.WatchlistTransactionsScreen
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PagerScope.WatchlistPagerContent(
    tabs: List<WatchlistTab>,
    reloadList: () -> Unit,
    depotId: String,
    watchlistScreenType: WatchlistScreenType,
    state: State<WatchlistScreenState>,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    viewModel: WatchlistViewModel,
    page: Int,
) {
    // page must be a valid index into tabs, or the list lookup throws. The when covers each
    // WatchlistTab value handled here, so adding a tab requires a new branch.
    when (tabs[page]) {
        WatchlistTab.CLONED_INSIGHT -> {
            NetworkDataStateBox(
                dataState = state.value.dataState,
                onReload = reloadList,
            ) {
                // ClonedInsightContent returns a function, and the trailing () calls it at once
                // inside the box's content.
                ClonedInsightContent(
                    watchlistScreenType,
                    depotId,
                    state,
                )()
            }
        }
        WatchlistTab.TO_CLONE_INSIGHT -> {
            NetworkDataStateBox(
                dataState = state.value.dataState,
                onReload = reloadList,
            ) {
                // Like the cloned insight branch, this builds a function and invokes it right
                // away.
                ToCloneInsightContent(
                    depotId,
                    watchlistScreenType,
                    state,
                )()
            }
        }
        WatchlistTab.POSITIONS -> {
            NetworkDataStateBox(
                dataState = state.value.dataState,
                onReload = reloadList,
            ) {
                // The positions tab also gets the coroutine scope and scaffold state so it can
                // show snackbars.
                WatchlistPositionsContent(
                    watchlistScreenType = watchlistScreenType,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    reloadList = reloadList,
                    viewModel = viewModel,
                    depotId = depotId,
                    state = state,
                )
            }
        }
        WatchlistTab.LIMITS -> {
            NetworkDataStateBox(
                dataState = state.value.dataState,
                onReload = reloadList,
            ) {
                WatchlistLimitsContent(
                    viewModel = viewModel,
                    depotId = depotId,
                    watchlistScreenType = watchlistScreenType,
                    reloadList = reloadList,
                    state = state,
                )
            }
        }
        // The news tab does not depend on this screen's dataState, so it is not wrapped in
        // NetworkDataStateBox.
        WatchlistTab.NEWS -> {
            // The safe cast yields null for any screen type other than ToCloneByExpert, so the
            // news screen then receives a null expert profile id.
            val expertProfileId =
                (watchlistScreenType as? WatchlistScreenType.ToCloneByExpert)?.expertProfileId

            WatchlistNewsScreen(
                idDepot = depotId,
                idProfileExpert = expertProfileId,
            )
        }
        WatchlistTab.TRANSACTIONS -> {
            // Only the transactions tab receives the position list, taken straight from the
            // current watchlist state.
            val positionList = state.value.watchlist.positionList
            // When the screen type is ToCloneByExpert, its profile id is passed as the
            // transactions filter, otherwise null.
            val expertProfileId =
                (watchlistScreenType as? WatchlistScreenType.ToCloneByExpert)?.expertProfileId

            WatchlistTransactionsScreen(
                idDepot = depotId,
                filterId = expertProfileId,
                positionList = positionList,
            )
        }
    }
}
