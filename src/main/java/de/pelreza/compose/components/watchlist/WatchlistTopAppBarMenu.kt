/*
 * Lists the top app bar menu actions for a watchlist, each paired with the string resource for its
 * item label.
 */
package de.pelreza.compose.components.watchlist

import androidx.annotation.StringRes
import de.pelreza.R

internal enum class WatchlistTopAppBarMenu(@StringRes val resId: Int) {
    CREATE_NEW_WATCHLIST(R.string.menu_watchlist_add),
    RENAME_WATCHLIST(R.string.menu_watchlist_rename),
    SORT_WATCHLIST(R.string.menu_watchlist_sort),
    DELETE_WATCHLIST(R.string.menu_watchlist_delete),
}
