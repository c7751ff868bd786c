/*
 * Top bar menu entries for the watchlist info screen; the only entry creates a watchlist.
 */
package de.pelreza.compose.components.watchlist.info

import de.pelreza.R

enum class WatchlistInfoScreenTopAppBarMenu(val resId: Int) {
    CREATE_NEW_WATCHLIST(R.string.menu_watchlist_add)
}
