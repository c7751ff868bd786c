/*
 * Ties each drawer destination to the resource id that setSelectedNavItem looks up to check its
 * menu entry.
 */
package de.pelreza.activity

import de.pelreza.R

enum class NavigationItem(val id: Int) {
    MARKETS(R.id.nav_item_markets),
    RESEARCH(R.id.nav_item_research),
    WATCHLIST(R.id.nav_item_research),
    PREMIUM(R.id.nav_item_premium_overview),
    FAV_LIST(R.id.favoritesFragment),
}
