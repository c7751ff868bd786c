/*
 * Connects the article tools screen to navigation by giving it a callback that navigates the
 * controller to a given route.
 */
package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.pelreza.compose.components.geek.main.settings.GeekArticleToolsScreen

@Composable
fun AnimatedContentScope.GeekArticleToolsRoute(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {

    // Remembered per controller, so recomposition reuses one lambda.
    GeekArticleToolsScreen(onNavigate = remember(navController) {
        { route -> navController.navigate(route) }
    })
}
