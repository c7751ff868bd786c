/*
 * Defines a row content lambda that draws nothing, kept as one shared value.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val emptyRowContent : @Composable() (RowScope.() -> Unit) = @Composable {  }
