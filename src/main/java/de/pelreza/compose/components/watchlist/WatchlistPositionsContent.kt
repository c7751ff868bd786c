/*
 * Shows the positions tab by passing the watchlist, its settings and the screen type to
 * WatchlistPositionScreen. It also wires that screen's callbacks to the view model's delete,
 * delete-comment and stop-watching operations, each scoped to the depot id and screen type. A
 * reload trigger and a snackbar helper that runs on the given coroutine scope are passed as well.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.pelreza.compose.components.watchlist.position.WatchlistPositionScreen
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun WatchlistPositionsContent(
    watchlistScreenType: WatchlistScreenType,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    reloadList: () -> Unit,
    viewModel: WatchlistViewModel,
    depotId: String,
    state: State<WatchlistScreenState>,
) {
    // Every callback is kept with remember, keyed on the values it captures, so
    // WatchlistPositionScreen receives stable lambdas across recompositions.
    WatchlistPositionScreen(
        watchlist = state.value.watchlist,
        watchlistSettings = state.value.watchlistSetting,
        watchlistScreenType = watchlistScreenType,
        showSnackBarDelegate = remember(coroutineScope, scaffoldState) {
            { message ->
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, so each message
                    // starts its own coroutine in coroutineScope instead of blocking the caller.
                    scaffoldState.snackbarHostState.showSnackbar(message)
                }
            }
        },
        onPositionListChanged = remember(reloadList) { { reloadList() } },
        deletePosition = remember(viewModel, depotId, watchlistScreenType) {
            { item: WatchlistPositionModel ->
                viewModel.deletePosition(depotId, item, watchlistScreenType)
            }
        },
        deleteCommentForPosition = remember(viewModel, depotId, watchlistScreenType) {
            { item: WatchlistPositionModel ->
                viewModel.deleteCommentForPosition(depotId, item, "", watchlistScreenType)
            }
        },
        stopWatchingPosition = remember(viewModel, depotId, watchlistScreenType) {
            { item: WatchlistPositionModel ->
                viewModel.stopWatchingPosition(depotId, item, watchlistScreenType)
            }
        },
    )
}
