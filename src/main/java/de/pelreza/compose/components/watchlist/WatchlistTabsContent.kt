/*
 * Draws the body of the watchlist screen. It shows an empty-state message when the data state is
 * Empty, and otherwise a horizontal pager whose pages come from WatchlistPagerContent, one per
 * tab. Every page shares the same screen state, view model, scaffold and reload callback. The
 * pager's scroll lock follows the watchlist's setting mode.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import de.pelreza.R
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.enums.WatchlistSetting
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun WatchlistTabsContent(
    tabs: List<WatchlistTab>,
    pagerState: PagerState,
    state: State<WatchlistScreenState>,
    reloadList: () -> Unit,
    depotId: String,
    watchlistScreenType: WatchlistScreenType,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    viewModel: WatchlistViewModel,
    paddingValues: PaddingValues,
) {
    // Only Empty swaps the pager for the empty screen. Any other data state still builds the
    // pager, and the data tabs inside it draw that state through NetworkDataStateBox.
    if (state.value.dataState == NetworkDataState.Empty) {
        WatchlistEmptyScreen(
            titleRes = R.string.depot_txt_empty_watchlist,
            messageRes = R.string.depot_txt_add_to_empty_watchlist,
        )
    } else {
        // Setting beyondViewportPageCount to tabs.size keeps every tab composed next to the
        // visible one, so pages are not dropped and rebuilt while switching tabs. The scaffold's
        // inner padding is applied here so the pages stay clear of the app bars.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            beyondViewportPageCount = tabs.size,
            // Swiping between tabs is disabled while the watchlist is locked
            userScrollEnabled = (state.value.watchlistSetting.mode != WatchlistSetting.Mode.LOCKED),
        ) { page: Int ->
            WatchlistPagerContent(
                tabs = tabs,
                reloadList = reloadList,
                depotId = depotId,
                watchlistScreenType = watchlistScreenType,
                state = state,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState,
                viewModel = viewModel,
                page = page,
            )
        }
    }
}
