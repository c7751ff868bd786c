package de.pelreza.compose.components.geek.network

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

import de.pelreza.compose.theme.blueRegular

/**
 * Holds one shared lambda instance, so every use passes the same object.
 */
object ComposableSingletonsGeekNetworkScreenKt {
    /**
     * Draws the filled search icon tinted blueRegular.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, "", tint = blueRegular)
    }
}
