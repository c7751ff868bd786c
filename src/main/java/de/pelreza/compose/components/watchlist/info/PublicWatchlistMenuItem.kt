/*
 * Menu actions for the public watchlist card, each with its label resource.
 */
package de.pelreza.compose.components.watchlist.info

import de.pelreza.R

enum class PublicWatchlistMenuItem(val stringResourceId: Int) {
    WATCHLIST_RENAME(R.string.menu_watchlist_rename),
    WATCHLIST_DELETE(R.string.menu_watchlist_delete)
}
