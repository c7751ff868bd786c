/*
 * Click action for a watchlist row: it sets screenStateDelegate to the loading state carrying the
 * watchlist name and depot id, then starts reloadData without keeping its Job.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.runtime.MutableState
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import kotlinx.coroutines.Job

internal class LoadWatchlistPositionsAction(
  private val watchlist: WatchlistInfoModel,
  private val reloadData: () -> Job,
  private val screenStateDelegate: MutableState<State>,
) : () -> Unit {
  override fun invoke() {
    screenStateDelegate.value =
      State.LoadingPositionsFromWatchlist(
        watchlist.name,
        watchlist.depotId,
      )

    reloadData.invoke()
  }
}
