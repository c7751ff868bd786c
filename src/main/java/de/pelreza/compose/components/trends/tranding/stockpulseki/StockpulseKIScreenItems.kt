package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.SpacerSM

// Spacer items used by the lazy list of the StockpulseKI screen
internal object ComposableSingletonsStockpulseKIScreenKt {
    /**
     * The four identical spacers capture nothing; held as object vals, the same lambda instance is
     * returned on every access.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }
}
