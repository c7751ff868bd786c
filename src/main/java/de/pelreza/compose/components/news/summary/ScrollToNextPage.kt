/*
 * Animates the pager to the given forward index, suspending until the scroll ends.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState, nextPageIndex: Int) {
    pagerState.animateScrollToPage(nextPageIndex)
}
