/*
 * Click action for a portfolio row: it first sets screenStateDelegate to the loading state named
 * after the portfolio, then starts reloadData without keeping the returned Job.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.runtime.MutableState
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import kotlinx.coroutines.Job

internal class LoadPortfolioPositionsAction(
  private val portfolio: PortfolioTeaserModel,
  private val reloadData: () -> Job,
  private val screenStateDelegate: MutableState<State>,
) : () -> Unit {
  override fun invoke() {
    screenStateDelegate.value = State.LoadingPositionsFromPortfolio(portfolio.name)

    reloadData.invoke()
  }
}
