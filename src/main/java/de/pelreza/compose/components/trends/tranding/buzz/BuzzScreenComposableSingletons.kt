package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.dist1x
import androidx.compose.ui.Modifier

/**
 * Shared composable lambda instances used by the buzz screen.
 */
object BuzzScreenComposableSingletons {
  /**
   * List item spacer.
   */
  internal var spacerItem1: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(dist1x)) }

  /**
   * List item spacer.
   */
  internal var spacerItem2: @Composable LazyItemScope.() -> Unit = @Composable { Spacer(Modifier.height(dist1x)) }
}
