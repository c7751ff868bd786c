/*
 * Sort orders offered for the watchlist info list, each paired with its label string resource.
 */
package de.pelreza.compose.components.watchlist.info

import de.pelreza.R

enum class WatchlistInfoSorting(val resourceId: Int) {
    STANDARD(R.string.asset_plain_vanilla),
    ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
    ALPHABETICALLY_Z_A(R.string.alphabetically_z_a)
}
