package de.pelreza.compose.components.watchlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import de.pelreza.compose.components.watchlist.insight.WatchlistInsightScreenKt

/**
 * Insight page for a watchlist that can be cloned, with an optional expert profile.
 */
internal class ToCloneInsightContent(
    private val depotId: String,
    private val watchlistScreenType: WatchlistScreenType,
    private val stateDelegate: State<WatchlistScreenState>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless inputs are reported unchanged and skipping is allowed.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    744212663,
                    changed,
                    -1,
                    "de.pelreza.compose.components.watchlist.WatchlistScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WatchlistScreen.kt:418)"
                )
            }
            WatchlistInsightScreenKt.ToCloneWatchlistInsightScreen(
                stateDelegate.watchlistScreenState().watchlist,
                depotId,
                if (watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
                    watchlistScreenType.expertProfileId
                } else {
                    ""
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
