/*
 * Animates the pager to the given backward index, suspending until the scroll ends.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPreviousPage(pagerState: PagerState, prevPageIndex: Int) {
    pagerState.animateScrollToPage(prevPageIndex)
}
