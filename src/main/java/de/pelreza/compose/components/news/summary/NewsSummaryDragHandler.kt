/*
 * Turns a horizontal drag on the news summary pager into a single page step once the finger lifts.
 * Drag deltas are summed during the gesture. At drag end the sign picks backward or forward, a
 * tracking event carries the target story's ISIN, and the scroll is launched on the supplied
 * scope.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state is read only at drag end, so the tracked ISIN comes from the list as it is when the
 * drag ends.
 */
internal class NewsSummaryDragHandler(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val newsSummaryState: State<NewsSummaryState>,
) {

    suspend fun PointerInputScope.invoke() {
        // Net distance of the current gesture: for example, deltas of -30 and +10 sum to -20,
        // which is a forward swipe. It is reset after each drag end so gestures don't mix.
        var dragOffset = 0f
        detectHorizontalDragGestures(
            onDragEnd = {
                // A positive accumulated offset is a swipe to the right, i.e. back to the previous page.
                if (dragOffset > 0) {
                    // getOrNull gives a null ISIN when this index falls outside the list, for
                    // example -1 on the first page.
                    val prevPageIndex = pagerState.currentPage - 1
                    TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.NEWS_SUMMARY_STORY_FLOW)
                        .eventLabel("swipe")
                        .eventPageElementName(TealiumEventAction.CLICK_BACKWARD)
                        .eventProperty(newsSummaryState.value.newsList.getOrNull(prevPageIndex)?.product?.isin, true)
                        .track()
                    // The scroll is launched rather than awaited, because onDragEnd is not a
                    // suspending callback.
                    coroutineScope.launch {
                        scrollToPreviousPage(pagerState, prevPageIndex)
                    }
                } else {
                    // A net offset of exactly zero also lands here, so it counts as forward.
                    val nextPageIndex = pagerState.currentPage + 1
                    TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.NEWS_SUMMARY_STORY_FLOW)
                        .eventLabel("swipe")
                        .eventPageElementName(TealiumEventAction.CLICK_FORWARD)
                        .eventProperty(newsSummaryState.value.newsList.getOrNull(nextPageIndex)?.product?.isin, true)
                        .track()
                    coroutineScope.launch {
                        scrollToNextPage(pagerState, nextPageIndex)
                    }
                }
                dragOffset = 0f
            },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()
                dragOffset += dragAmount
            },
        )
    }
}
