/*
 * Adapts the caller's coroutine scope and scaffold state into a single message callback for its
 * settings screen, which shows each message as a snackbar.
 */
package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import de.pelreza.compose.components.geek.main.settings.GeekSourcePointSettingsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedContentScope.GeekSourcePointSettingsRoute(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    backStackEntry: NavBackStackEntry
) {

    // The lambda is rebuilt only when scope or scaffoldState changes. While one snackbar is
    // visible, later calls wait their turn inside their own coroutines.
    GeekSourcePointSettingsScreen(
        showSnackBar = remember(scope, scaffoldState) {
            { message ->
                scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
            }
        }
    )
}
