/*
 * Renders the rows of the portfolio lazy lists. PortfolioItemContent shows each portfolio teaser
 * with its instrument count, and its click runs a LoadPortfolioPositionsAction that switches the
 * screen state and reloads. PortfolioPositionItemContent shows each loaded position by name and
 * ISIN, and its click reports the position through SelectPortfolioPositionAction. Both put a
 * Divider under every row.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import kotlinx.coroutines.Job
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.enums.DepotType

internal class PortfolioItemContent(
  private val items: List<PortfolioTeaserModel>,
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

    // The subtitle counts instrumentList entries, so a teaser holding 3 instruments reads "3
    // positions".
    GeekTextItem(
      title = item.name,
      subtitle = "${item.instrumentList.size} positions",
      onClick =
      remember(item, reloadData) {
        // The action is remembered per item and reloadData, so recomposition reuses one instance
        // until either changes.
        LoadPortfolioPositionsAction(
          item,
          reloadData,
          screenStateDelegate,
        )
      },
    )

    Divider()
  }
}

internal class PortfolioPositionItemContent(
    private val items: List<Any>,
    private val onPositionSelected: (DepotType, String, String) -> Unit,
    private val state: State.ChoosePositionFromPortfolio
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // items is untyped, so any entry that is not a PortfolioPositionModel makes this cast
        // throw ClassCastException.
        val position = items[index] as PortfolioPositionModel
        val onClick = remember(onPositionSelected, state, position) {
            SelectPortfolioPositionAction(onPositionSelected, state, position)
        }
        GeekTextItem(
            position.name,
            position.isin,
            onClick
        )
        Divider()
    }
}
