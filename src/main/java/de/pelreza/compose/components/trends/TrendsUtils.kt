/*
 * Helpers for the trends UI: plural labels for trending-track action counts, and a card colour
 * converter.
 */
package de.pelreza.compose.components.trends

import android.content.Context

import androidx.compose.ui.graphics.Color

import de.pelreza.R
import de.pelreza.compose.util.asColor
import de.pelreza.model.trends.Card
import de.pelreza.models.webapi.enums.TrendingTrackAction

/**
 * Actions with no matching plural resource give an empty string. count both picks the plural form
 * and fills the number, so 1 selects the singular form and shows 1.
 */
fun trendingTrackActionLabels(context: Context, type: TrendingTrackAction, count: Int): String {
    val resId = when (type) {
        TrendingTrackAction.VIEW -> R.plurals.numberOfViews
        TrendingTrackAction.SHARE -> R.plurals.numberOfShares
        TrendingTrackAction.BOOKMARK_ADD -> R.plurals.numberOfBookmarkAdds
        TrendingTrackAction.WATCHLIST_ADD -> R.plurals.numberOfWatchlistAdds
        TrendingTrackAction.PORTFOLIO_ADD -> R.plurals.numberOfPortfolioAdds
        else -> return ""
    }
    return context.resources.getQuantityString(resId, count, count)
}

fun Card.parsedColor(): Color = this.color.asColor()
