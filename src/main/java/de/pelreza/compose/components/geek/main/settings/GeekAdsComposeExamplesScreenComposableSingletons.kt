/*
 * Holds one lambda that draws a header title as a lazy list item. Because it is a field of an
 * object, every access returns the same instance.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GeekAdsComposeExamplesScreenComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed as a lazy list item's content. The 16 dp
     * bottom padding spaces it from the items that follow.
     */
    internal val adsInComposeHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = "Ads in compose",
            style = MaterialTheme.typography.h6
        )
    }
}
