/*
 * Composable function object that shows the watchlist name from the shared screen state on a
 * single line, ending with an ellipsis when it overflows.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow

internal class WatchlistNameText(
    private val state: State<WatchlistScreenState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = state.value.watchlist.name
        )
    }
}
