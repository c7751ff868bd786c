package de.pelreza.compose.components.geek.main.settings

import androidx.compose.ui.graphics.Color
import de.pelreza.compose.components.geek.GeekRoute

/**
 * One row of the geek tools' main list: its colour, title and the route it opens.
 */
data class GeekMainSettingsItem(val color: Color, val title: String, val route: GeekRoute)
