package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.SpacerSM

// Spacer items used by the lazy list of the previous StockpulseKI screen
internal object StockpulseKIPreviousScreenComposableSingletons {
    /**
     * Each lambda captures nothing, so one shared instance in this object serves every
     * recomposition of its list item.
     */
    internal val spacerItem1: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }

    internal val spacerItem2: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }

    internal val spacerItem3: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }
}
