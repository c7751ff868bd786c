/*
 * Click action for a portfolio position: passes DepotType.PORTFOLIO, the state's raw portfolio
 * name and the position's idNotation, in that order, to onPositionSelected.
 */
package de.pelreza.compose.components.geek.main.settings

import de.pelreza.enums.DepotType
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel

internal class SelectPortfolioPositionAction(
  private val onPositionSelected: (DepotType, String, String) -> Unit,
  private val state: State.ChoosePositionFromPortfolio,
  private val position: PortfolioPositionModel,
) : () -> Unit {
  override fun invoke() {
    onPositionSelected.invoke(
      DepotType.PORTFOLIO,
      state.selectedPortfolioNameRaw,
      position.idNotation,
    )
  }
}
