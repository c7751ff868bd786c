/*
 * Holds one composable lambda, created once as a field of an object, that draws an indeterminate
 * progress spinner inside a box filling all available space.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object GeekCleverPushSettingsScreenComposableSingletons {
    internal val loadingIndicator: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            // Alignment.Center is available only inside the Box scope. Because the Box fills the
            // available space, the spinner lands in the middle of that space.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
