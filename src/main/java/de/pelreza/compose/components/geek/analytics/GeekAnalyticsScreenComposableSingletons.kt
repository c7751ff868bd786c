/*
 * Holds one composable lambda that draws the filled search icon tinted BlueRegular with an empty
 * content description. Because it is kept in an object, every caller reuses the same lambda
 * instance.
 */
package de.pelreza.compose.components.geek.analytics

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import de.pelreza.compose.theme.BlueRegular

internal object GeekAnalyticsScreenComposableSingletons {
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "",
            tint = BlueRegular,
        )
    }
}
