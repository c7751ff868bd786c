/*
 * Renders the to-clone watchlist insight screen with the current state's watchlist, the given
 * depot id, and an expert profile id taken from the screen type.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.pelreza.compose.components.watchlist.insight.ToCloneWatchlistInsightScreen

internal class ToCloneInsightContent(
    private val depotId: String,
    private val watchlistScreenType: WatchlistScreenType,
    private val stateDelegate: State<WatchlistScreenState>
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ToCloneWatchlistInsightScreen(
            stateDelegate.value.watchlist,
            depotId,
            if (watchlistScreenType is WatchlistScreenType.ToCloneByExpert) {
                watchlistScreenType.expertProfileId
            } else {
                ""
            },
        )
    }
}
