/*
 * Shows a message in the scaffold's snackbar, suspending while the snackbar is displayed.
 */
package de.pelreza.compose.components.watchlist

import androidx.compose.material.ScaffoldState

internal suspend fun showWatchlistSnackbar(
    scaffoldState: ScaffoldState,
    message: String
) {
    scaffoldState.snackbarHostState.showSnackbar(message = message)
}
