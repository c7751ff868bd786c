/*
 * Describes each geek tools tab by an icon drawable, a label string resource and the GeekRoute it
 * opens. The three tabs map one-to-one onto the top-level routes Main, Analytics and Network.
 */
package de.pelreza.compose.components.geek

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.pelreza.R

internal sealed class GeekTab(@DrawableRes
                              val icon: Int,
                              @StringRes
                              val tabNameResId: Int,
                              val route: GeekRoute) {
    object Main : GeekTab(
        icon = R.drawable.ic_settings_24,
        tabNameResId = R.string.geek_tools_tab_main,
        route = GeekRoute.Main,
    )

    object Analytics: GeekTab(
        icon = R.drawable.baseline_analytics_24,
        tabNameResId = R.string.geek_tools_tab_analytics,
        route = GeekRoute.Analytics,
    )

    /**
     * This tab opens the top-level GeekRoute.Network, not GeekRoute.Main.Network.
     */
    object Network : GeekTab(
        icon = R.drawable.baseline_cloud_24,
        tabNameResId = R.string.geek_tools_tab_network,
        route = GeekRoute.Network,
    )
}
