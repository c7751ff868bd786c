package de.pelreza.compose.components.watchlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import de.pelreza.compose.components.watchlist.insight.WatchlistInsightScreenKt

/**
 * Insight page for a cloned watchlist, reading the current watchlist from stateDelegate.
 */
internal class ClonedInsightContent(
    private val watchlistScreenType: WatchlistScreenType,
    private val depotId: String,
    private val stateDelegate: State<WatchlistScreenState>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless inputs are reported unchanged and skipping is allowed.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -722518578,
                    changed,
                    -1,
                    "de.pelreza.compose.components.watchlist.WatchlistScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WatchlistScreen.kt:404)"
                )
            }
            WatchlistInsightScreenKt.ClonedWatchlistInsightScreen(
                stateDelegate.watchlistScreenState().watchlist,
                if (watchlistScreenType is WatchlistScreenType.ClonedByExpert) {
                    watchlistScreenType.clonedDepotId
                } else {
                    depotId
                },
                composer,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
