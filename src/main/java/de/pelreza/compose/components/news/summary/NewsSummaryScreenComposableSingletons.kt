/*
 * Holds a ready-made composable lambda that shows the empty-data error for a missing news summary,
 * using the trends no-news title, subtitle and alarm image.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.runtime.Composable
import de.pelreza.R
import de.pelreza.compose.components.EmptyDataError

internal val noNewsSummaryError: @Composable () -> Unit = {
    EmptyDataError(
        title = R.string.trends_no_news_summary_title,
        subtitle = R.string.trends_no_news_summary_subtitle,
        image = R.drawable.buzz_alarm_error
    )
}
