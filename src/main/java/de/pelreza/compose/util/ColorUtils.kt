/*
 * Parses hex color strings, adding a missing '#', into Compose colors; unparseable input yields
 * Color.Unspecified.
 */
package de.pelreza.compose.util

import androidx.compose.ui.graphics.Color

fun String.asColor(): Color =
    runCatching { Color(android.graphics.Color.parseColor(if (startsWith('#')) this else "#$this")) }.getOrDefault(Color.Unspecified)
