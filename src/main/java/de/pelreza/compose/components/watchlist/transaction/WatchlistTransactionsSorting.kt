/*
 * Lists the three sort orders offered for watchlist transactions, each carrying the string
 * resource id used as its label.
 */
package de.pelreza.compose.components.watchlist.transaction

import androidx.annotation.StringRes

import de.pelreza.R

enum class WatchlistTransactionsSorting(@StringRes val resourceId: Int) {
    LATEST_TRANSACTION_FIRST(R.string.latest_article_first),
    ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
    ALPHABETICALLY_Z_A(R.string.alphabetically_z_a)
}
