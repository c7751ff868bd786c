package de.pelreza.compose.components.geek.main.settings

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel

class PortfolioContentTypeLookup(
  private val contentType: (Any?) -> Any?,
  private val items: List<PortfolioTeaserModel>,
) : (Int) -> Any? {
  /**
   * Maps a list index to its item's content type. The index must lie within items.
   */
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
