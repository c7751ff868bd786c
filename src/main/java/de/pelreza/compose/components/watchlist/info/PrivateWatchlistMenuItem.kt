/*
 * Menu choices for a private watchlist card, each paired with its label resource.
 */
package de.pelreza.compose.components.watchlist.info

import de.pelreza.R

enum class PrivateWatchlistMenuItem(val stringResourceId: Int) {
    WATCHLIST_RENAME(R.string.menu_watchlist_rename),
    WATCHLIST_DELETE(R.string.menu_watchlist_delete)
}
