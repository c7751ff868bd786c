/*
 * Provides three LazyItemScope item bodies for a lazy list: a dist1x spacer, a full-width logo
 * image and a version line. Because they are object vals, each lambda is built once and shared
 * across compositions.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.components.TrendsSectionStreamVersion
import de.pelreza.compose.theme.dist025x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.resources.Configuration

internal object TrendsStreamScreenComposableSingletons {
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dist1x))
  }

  /**
   * fillMaxWidth spans the list width, and the dist2x top and dist025x bottom padding set the gaps
   * above and below the logo.
   */
  internal val logoItem: @Composable LazyItemScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.trends_f100_logo),
      contentDescription = ""
      ,
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = dist2x, bottom = dist025x))
  }

  /**
   * The text is the localized version label, one space, then Configuration.getAppVersion(), which
   * is called whenever this item composes.
   */
  internal val versionItem: @Composable LazyItemScope.() -> Unit = {
    TrendsSectionStreamVersion(text = stringResource(R.string.trends_f100_version) + " " + Configuration.getAppVersion())
  }
}
