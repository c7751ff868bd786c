package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.components.geek.GeekTextSectionHeader

object ComposableSingletonsSelectPositionFromPortfolioOrWatchlistKt {
    /**
     * Both headers capture nothing, so each lambda is created once and reused on every
     * recomposition.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        GeekTextSectionHeader(title = "Owned Portfolio List")
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        GeekTextSectionHeader(title = "Owned Watchlist List")
    }
}
