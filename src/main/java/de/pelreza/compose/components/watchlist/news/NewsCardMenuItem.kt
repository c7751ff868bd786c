/*
 * Lists the menu actions for a news card, each paired with its label string.
 */
package de.pelreza.compose.components.watchlist.news

import androidx.annotation.StringRes
import de.pelreza.R

enum class NewsCardMenuItem(
    @StringRes val stringResourceId: Int
) {
    REPORT_NEWS(R.string.report_news_menu_item)
}
