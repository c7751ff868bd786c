package de.pelreza.compose.components.trends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.dist1x

internal object TrendsStreamHorizontalScrollScreenComposableSingletons {
  /**
   * Same dist1x spacer as spacerItem2 but a separate instance; both run only as LazyItemScope item
   * content.
   */
  internal val spacerItem1: @Composable LazyItemScope.() -> Unit = {
    SpacerDist(dist1x)
  }

  internal val spacerItem2: @Composable LazyItemScope.() -> Unit = {
    SpacerDist(dist1x)
  }
}
