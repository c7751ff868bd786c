package de.pelreza.compose.components.news.summary

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.logic.AdKiNewsShowingLogic

/**
 * Tracks changes of the [pagerState] by collecting its current page.
 * For every page change the current news is read and a page impression event is triggered.
 * If an ad may be shown, the banners are made visible.
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun trackCurrentPage(
    pagerState: PagerState,
    activity: Activity,
    state: State<NewsSummaryState>,
    newsSummaryViewModel: NewsSummaryViewModel,
    pageLevel1ForTracking: String?,
    pageLevel2ForTracking: String?,
    bannerIsVisible: MutableState<Boolean>,
    stickyBannerIsVisible: MutableState<Boolean>
) {
    // snapshotFlow emits the page once when collection starts and then only when it changes, so
    // each visited page is marked read and tracked once per visit. A page beyond the news list is
    // skipped.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        state.value.newsList.getOrNull(page)?.let { newsSummaryItem ->
            newsSummaryViewModel.setNewsSummaryRead(newsSummaryItem.id)

            val intent = activity.intent
            triggerPageImpression(
                intent = intent,
                isin = newsSummaryItem.product.isin,
                pageLevel1ForTracking = pageLevel1ForTracking ?: "",
                pageLevel2ForTracking = pageLevel2ForTracking ?: ""
            )
        }
        if (DfpUtils.checkDfpOrderedCardAd(activity) && AdKiNewsShowingLogic.shouldShowAd()) {
            // Banners are only ever switched on here; once visible, later page changes leave both
            // flags untouched.
            if (!bannerIsVisible.value) {
                bannerIsVisible.value = true
                stickyBannerIsVisible.value = true
            }
        }
    }
}
