/*
 * Holds two spacer lambdas for lazy-list items, each drawing a gap of dist1x height, meant for
 * above and below a header.
 */
package de.pelreza.compose.components.trends.tranding.informative

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.pelreza.compose.theme.dist1x

internal object InformativeExternalEmbeddedScreenComposableSingletons {
    /**
     * Held as an object property, each lambda is created once and the same instance is passed on
     * every use.
     */
    val spacerAboveHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(dist1x)
        )
    }
    /**
     * Same height as the spacer above, so the header gets equal gaps.
     */
    val spacerBelowHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(dist1x)
        )
    }
}
