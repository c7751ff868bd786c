/*
 * Click callback that stores the tapped position in shared Compose state, which composables
 * reading that state use to show its comment expanded.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.compose.runtime.MutableState

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

internal class PositionCommentExpandHandler(
    private val showPositionCommentExpanded: MutableState<WatchlistPositionModel?>
) : (WatchlistPositionModel) -> Unit {

    override operator fun invoke(position: WatchlistPositionModel) {
        // Only one position is held, so expanding another replaces the previous one.
        showPositionCommentExpanded.value = position
    }
}
