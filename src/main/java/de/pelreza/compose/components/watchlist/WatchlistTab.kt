/*
 * Lists the watchlist screen's tabs in declaration order, each paired with the string resource for
 * its label.
 */
package de.pelreza.compose.components.watchlist

import androidx.annotation.StringRes
import de.pelreza.R

internal enum class WatchlistTab(@StringRes val resId: Int) {
    TO_CLONE_INSIGHT(R.string.expert_watchlist_cloned_insight_tab),
    CLONED_INSIGHT(R.string.expert_watchlist_cloned_insight_tab),
    POSITIONS(R.string.depot_headline_positions),
    LIMITS(R.string.depot_headline_limits),
    NEWS(R.string.depot_headline_news),
    TRANSACTIONS(R.string.watchlist_title_transactions),
}
