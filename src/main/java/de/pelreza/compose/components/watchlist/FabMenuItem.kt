/*
 * Pairs a menu entry's text value with its icon value, both Ints.
 */
package de.pelreza.compose.components.watchlist

data class FabMenuItem(
    val text: Int,
    val icon: Int,
)
