package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.SpacerSM

// Spacer items used by the lazy list of the previous StockpulseKI screen
internal object ComposableSingletonsStockpulseKIPreviousScreenKt {
    /**
     * Each lambda captures nothing, so one shared instance in this object serves every
     * recomposition of its list item.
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
}
