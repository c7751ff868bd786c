/*
 * Connects the login settings screen to the scaffold, so the screen can show text messages as
 * snackbars without holding scaffold or coroutine state itself.
 */
package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import de.pelreza.compose.components.geek.main.settings.GeekLoginSettingsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedContentScope.GeekLoginSettingsRoute(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    backStackEntry: NavBackStackEntry
) {

    // A fresh coroutine for each message keeps the caller from blocking while the snackbar is
    // shown.
    GeekLoginSettingsScreen(
        showSnackBar = remember(scope, scaffoldState) {
            { message ->
                scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
            }
        }
    )
}
