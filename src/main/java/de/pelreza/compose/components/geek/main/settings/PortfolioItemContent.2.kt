package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel

private class PortfolioItemContent(
    private val items: List<Any>,
    private val onPositionSelected: (Int, String, PortfolioPositionModel?) -> Unit,
    private val state: State.ChoosePositionFromPortfolio
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Expects every entry to be a PortfolioPositionModel. Any other type throws
        // ClassCastException.
        val position = items[index] as PortfolioPositionModel
        // Keyed on all three inputs, so the click action is rebuilt only when one of them changes.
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
