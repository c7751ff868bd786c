/*
 * Holds two section-header lambdas for lazy lists, created once in an object. Each passes a fixed
 * title to GeekTextSectionHeader.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.components.geek.GeekTextSectionHeader

object SelectPositionFromPortfolioOrWatchlistComposableSingletons {
    /**
     * The LazyItemScope receiver lets it fill a lazy list item slot directly.
     */
    internal val ownedPortfolioListHeader: @Composable LazyItemScope.() -> Unit = {
        GeekTextSectionHeader(title = "Owned Portfolio List")
    }

    /**
     * Same shape as the portfolio header; only the title text differs.
     */
    internal val ownedWatchlistListHeader: @Composable LazyItemScope.() -> Unit = {
        GeekTextSectionHeader(title = "Owned Watchlist List")
    }
}
