/*
 * Shows the limits tab of a watchlist by passing the current watchlist and its settings from the
 * screen state to WatchlistLimitScreen. It also hands over callbacks that delete a position's
 * limit through the view model or trigger a reload of the list.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.pelreza.compose.components.watchlist.limit.WatchlistLimitScreen
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

@Composable
internal fun WatchlistLimitsContent(
    viewModel: WatchlistViewModel,
    depotId: String,
    watchlistScreenType: WatchlistScreenType,
    reloadList: () -> Unit,
    state: State<WatchlistScreenState>,
) {

    // Reading state.value here makes this composable recompose when the screen state changes. Each
    // callback is wrapped in remember with the values it captures as keys, so the same lambda
    // instance is reused across recompositions until one of those keys changes.
    WatchlistLimitScreen(
        watchlist = state.value.watchlist,
        watchlistSetting = state.value.watchlistSetting,
        deleteLimitForPosition = remember(viewModel, depotId, watchlistScreenType) {
            { item: WatchlistPositionModel ->
                viewModel.deleteLimitForPosition(
                    item,
                    depotId,
                    watchlistScreenType,
                )
            }
        },
        onLimitsChanged = remember(reloadList) {
            { reloadList() }
        },
    )
}
