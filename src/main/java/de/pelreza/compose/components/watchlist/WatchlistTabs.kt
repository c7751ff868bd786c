/*
 * Draws one Material tab per list entry, marks as selected the tab whose index equals the pager's
 * current page, and scrolls the pager to a tab when it is clicked. All tabs are disabled while the
 * watchlist setting mode is LOCKED, which is read from the shared screen state on each
 * recomposition.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textXSBold
import de.pelreza.enums.WatchlistSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WatchlistTabs(
    private val tabs: List<WatchlistTab>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val state: State<WatchlistScreenState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A tab's position in the list is also its pager page index, so the list order must match
        // the pager's page order.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                enabled = state.value.watchlistSetting.mode != WatchlistSetting.Mode.LOCKED,
                modifier = Modifier.background(blueRegular),
                onClick = remember(coroutineScope, pagerState, index) {
                    {
                        // animateScrollToPage suspends, so it runs in the supplied scope. The
                        // remember keys rebuild the click lambda only when the scope, the pager or
                        // the index changes.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                },
                text = {
                    Text(
                        text = stringResource(tab.resId)
                            .uppercase(),
                        style = textXSBold
                    )
                }
            )
        }
    }
}
