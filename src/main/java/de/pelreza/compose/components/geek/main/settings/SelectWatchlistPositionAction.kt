/*
 * Click action for a watchlist position: passes DepotType.WATCHLIST, the state's raw watchlist
 * name and the position's idNotation, in that order, to onPositionSelected.
 */
package de.pelreza.compose.components.geek.main.settings

import de.pelreza.enums.DepotType
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

internal class SelectWatchlistPositionAction(
  private val onPositionSelected: (DepotType, String, String) -> Unit,
  private val state: State.ChoosePositionFromWatchlist,
  private val position: WatchlistPositionModel,
) : () -> Unit {
  override fun invoke() {
    onPositionSelected.invoke(
      DepotType.WATCHLIST,
      state.selectedWatchlistNameRaw,
      position.idNotation,
    )
  }
}
