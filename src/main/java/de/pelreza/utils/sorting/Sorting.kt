/*
 * Sorts article teasers in a new list for the chosen news order. The alphabetical orders compare
 * the customer presentation label, uppercased with German locale rules, and fall back to the
 * kicker when the label isn't filled. The latest order sorts by datetimeValue, newest first.
 */
package de.pelreza.utils.sorting

import de.pelreza.fragment.watchlist.WatchlistNewsFragment.NewsOrder
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.utils.StringUtils
import java.util.Locale

fun List<ArticleTeaserModel>.sortBy(sorting: NewsOrder): List<ArticleTeaserModel> {
    return when (sorting) {
        NewsOrder.ALPHABETICALLY_A_Z -> sortedWith(
            compareBy(nullsLast()) {
                if (StringUtils.isFilled(it.customerPresentation.label)) it.customerPresentation.label.uppercase(
                    Locale.GERMAN
                ) else it.kicker.uppercase(Locale.GERMAN)
            }
        )
        NewsOrder.ALPHABETICALLY_Z_A -> sortedWith(
            compareByDescending(nullsFirst()) {
                if (StringUtils.isFilled(it.customerPresentation.label)) it.customerPresentation.label.uppercase(
                    Locale.GERMAN
                ) else it.kicker.uppercase(Locale.GERMAN)
            }
        )
        NewsOrder.LATEST_ARTICLE_FIRST -> sortedByDescending { it.datetimeValue }
    }
}
