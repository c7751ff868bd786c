/*
 * Shows a horizontal carousel of instrument logos, one per entry in the state's news list. The
 * page in the middle is drawn at full size and full opacity, and its neighbours shrink and fade
 * with their distance from it. Tapping a logo sends a tracking event and animates the shared pager
 * to that page on the caller's coroutine scope. The page content indexes newsList directly by
 * page, so the pager's page count must not exceed the list size.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.theme.blueRegular
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NewsSummaryPager(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    state: State<NewsSummaryState>
) {
    // BoxWithConstraints supplies maxWidth, and a third of it is used as padding on each side, so
    // the current page fills the middle third and parts of its neighbours show. For example, at
    // 360dp wide the padding is 120dp on each side.
    BoxWithConstraints {
        @OptIn(ExperimentalFoundationApi::class)
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                horizontal = maxWidth / 3
            )
        ) { page ->
            val product = state.value.newsList[page].product
            // Remembered per page so the same interaction source survives recomposition; with
            // indication set to null, a tap shows no ripple.
            val source = remember { MutableInteractionSource() }
            // The click direction is found by comparing this page with the current one, so a tap
            // on the current page itself is tracked as CLICK_BACKWARD.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = {
                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventProperty(product.isin, true)
                                .eventCategory(TealiumEventCategory.NEWS_SUMMARY_STORY_FLOW)
                                .eventPageElementName(
                                    if (page > pagerState.currentPage)
                                        TealiumEventAction.CLICK_FORWARD else
                                        TealiumEventAction.CLICK_BACKWARD
                                )
                                .eventLabel("button")
                                .track()
                            coroutineScope.launch {
                                // The click handler is not suspending, so the suspending scroll
                                // animation runs in a coroutine launched on the passed scope.
                                pagerState.animateScrollToPage(
                                    page = page
                                )
                            }
                        }
                    )
                    .graphicsLayer {
                        // Calculate the absolute offset for the current page from the
                        // scroll position. We use the absolute value which allows us to mirror
                        // any effects for both directions
                        val pageOffset = (
                            (pagerState.currentPage - page) + pagerState
                                .currentPageOffsetFraction
                            ).absoluteValue

                        // We animate the alpha, between 50% and 100%
                        alpha = lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                        // All three properties use the same fraction, taken from the offset
                        // clamped to [0, 1]. At an offset of 0.5 the fraction is 0.5, so the scale
                        // is 0.8 and the alpha is 0.75. Pages one or more positions away stay at a
                        // scale of 0.6 and an alpha of 0.5.
                        scaleX = lerp(
                            start = .6f,
                            stop = 1.0f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                        // Matches scaleX so the logo keeps its aspect ratio while it shrinks.
                        scaleY = lerp(
                            start = .6f,
                            stop = 1.0f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // The instrument-type logo URL is given as the fallback for the company logo.
                WhiteCircularShadowedInstrumentLogo(
                    logoUrl = product.icon.urlCompanyLogoLarge,
                    fallbackUrl = product.icon.urlInstrumentTypeLogo,
                    name = product.name,
                    highlightColor = blueRegular,
                    backgroundColor = Color.White
                )
            }
        }
    }
}
