/*
 * Holds four composable lazy-list item lambdas, each drawing one small spacer. Because they live
 * in an object, each field is created once and the same lambda instance is reused on every access.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.SpacerSM

// Spacer items used by the lazy list of the StockpulseKI screen
internal object StockpulseKIScreenComposableSingletons {
    /**
     * The LazyItemScope receiver lets each value serve directly as a lazy list item's content.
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

    internal val spacerItem4: @Composable LazyItemScope.() -> Unit = {
        SpacerSM()
    }
}
