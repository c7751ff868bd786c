/*
 * Turns the navigation controller and scaffold into two callbacks for the ads settings screen: one
 * navigates to a given route, the other shows a message as a snackbar.
 */
package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.pelreza.compose.components.geek.main.settings.GeekAdsSettingsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedContentScope.GeekAdsSettingsRoute(
    navController: NavHostController,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    backStackEntry: NavBackStackEntry
) {

    // Each callback is remembered against its inputs, so recompositions pass the screen the same
    // lambdas. Showing a snackbar suspends, so it runs in a launched coroutine and the callback
    // returns at once.
    GeekAdsSettingsScreen(
        onNavigate = remember(navController) {
            { route -> navController.navigate(route) }
        },
        showSnackBar = remember(scope, scaffoldState) {
            { message ->
                scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
            }
        }
    )
}
