/*
 * Section header naming the selected portfolio. It casts the screen state, so it may only be
 * composed while the state is ChoosePositionFromPortfolio; otherwise a ClassCastException is
 * thrown.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import de.pelreza.compose.components.geek.GeekTextSectionHeader

internal class PortfolioPositionsHeader(
  private val screenStateDelegate: MutableState<State>,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    val screenState = screenStateDelegate.value as State.ChoosePositionFromPortfolio

    GeekTextSectionHeader("Choose a Position from ${screenState.selectedPortfolioName}")
  }
}
