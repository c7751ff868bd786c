package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel
import kotlinx.coroutines.Job

class WatchlistItemContent(
  private val items: List<WatchlistInfoModel>,
  private val reloadData: () -> Job,
  private val screenStateDelegate: MutableState<State>,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Suppress("MagicNumber")
  @Composable
  override operator fun invoke(
    p1: LazyItemScope,
    p2: Int,
  ) {
    // p2 is the lazy list index and must stay within items.
    val item = items[p2]

    GeekTextItem(
      mainText = item.name,
      secondaryText = "${item.numPosition} positions",
      onClick =
      remember(item, reloadData) {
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
