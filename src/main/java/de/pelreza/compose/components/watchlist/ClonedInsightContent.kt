/*
 * Renders the cloned-watchlist insight screen from the current screen state, reading the state's
 * watchlist on each composition and choosing which depot id the screen receives.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.pelreza.compose.components.watchlist.insight.ClonedWatchlistInsightScreen

internal class ClonedInsightContent(
    private val watchlistScreenType: WatchlistScreenType,
    private val depotId: String,
    private val stateDelegate: State<WatchlistScreenState>
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ClonedWatchlistInsightScreen(
            stateDelegate.value.watchlist,
            if (watchlistScreenType is WatchlistScreenType.ClonedByExpert) {
                watchlistScreenType.clonedDepotId
            } else {
                depotId
            },
        )
    }
}
