/*
 * Keeps one shared composable lambda that draws the filled search icon tinted blueRegular, with an
 * empty content description.
 */
package de.pelreza.compose.components.geek.network

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

import de.pelreza.compose.theme.blueRegular

object GeekNetworkScreenComposableSingletons {
    internal val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, "", tint = blueRegular)
    }
}
