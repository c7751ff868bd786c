/*
 * Renders the rows of the watchlist lazy lists. WatchlistItemContent shows each watchlist with its
 * position count, and its click runs a LoadWatchlistPositionsAction that switches the screen state
 * and reloads. WatchlistPositionItemContent shows each loaded position by name and ISIN, and its
 * click reports the position through SelectWatchlistPositionAction. Both put a Divider under every
 * row.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import kotlinx.coroutines.Job
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.enums.DepotType

internal class WatchlistItemContent(
  private val items: List<WatchlistInfoModel>,
  private val reloadData: () -> Job,
  private val screenStateDelegate: MutableState<State>,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Suppress("MagicNumber")
  @Composable
  override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // index is the lazy list index and must stay within items.
    val item = items[index]

    // The subtitle reads the numPosition field instead of counting a list, so numPosition 5 reads
    // "5 positions".
    GeekTextItem(
      title = item.name,
      subtitle = "${item.numPosition} positions",
      onClick =
      remember(item, reloadData) {
        // The action is remembered per item and reloadData, so recomposition reuses one instance
        // until either changes.
        LoadWatchlistPositionsAction(
          item,
          reloadData,
          screenStateDelegate,
        )
      },
    )

    Divider()
  }
}

internal class WatchlistPositionItemContent(
    private val items: List<Any>,
    private val onPositionSelected: (DepotType, String, String) -> Unit,
    private val watchlist: State.ChoosePositionFromWatchlist
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items is untyped, so any entry that is not a WatchlistPositionModel makes this cast
        // throw ClassCastException.
        val position = items[index] as WatchlistPositionModel
        val onClick = remember(onPositionSelected, watchlist, position) {
            SelectWatchlistPositionAction(onPositionSelected, watchlist, position)
        }
        GeekTextItem(
            position.name,
            position.isin,
            onClick
        )
        Divider()
    }
}
