package de.pelreza.compose.components.geek.main.settings

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoModel

class WatchlistContentTypeLookup(
  private val contentType: (Any?) -> Any?,
  private val items: List<WatchlistInfoModel>,
) : (Int) -> Any? {
  /**
   * Maps a list index to its item's content type. p1 must index into items.
   */
  override operator fun invoke(p1: Int): Any? = contentType(items[p1])
}
