package de.pelreza.compose.components.geek

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get

/**
 * Adds the screen of a geek route to the graph. The destination's label is the route's title,
 * which the geek top bar shows.
 */
internal fun NavGraphBuilder.composable(
    route: GeekRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    addDestination(ComposeNavigator.Destination(provider[ComposeNavigator::class], content).apply {
        this.route = route.dest
        label = route.title
    })
}
