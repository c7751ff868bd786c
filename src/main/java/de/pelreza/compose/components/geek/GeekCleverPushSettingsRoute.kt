/*
 * Gives its settings screen a way to report text messages through the scaffold's snackbar host,
 * using the caller's coroutine scope.
 */
package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import de.pelreza.compose.components.geek.main.settings.GeekCleverPushSettingsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedContentScope.GeekCleverPushSettingsRoute(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    backStackEntry: NavBackStackEntry
) {

    // Showing a snackbar suspends until it is dismissed, so each message gets its own coroutine.
    // Remembering by scope and scaffold state keeps the lambda stable across recompositions.
    GeekCleverPushSettingsScreen(
        showSnackBar = remember(scope, scaffoldState) {
            { message ->
                scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
            }
        }
    )
}
