/*
 * Shows a pager of loaded news summaries and, below it, the details of whichever entry the pager
 * currently shows, with optional display and sticky banners. NewsSummaryScreenBody replaces null
 * page levels with empty strings, builds a NewsSummaryScreenContent and invokes it at once, so the
 * class acts as a composable lambda holding all parameters. The pager state is shared by the
 * pager, the drag handler on the detail column and the page tracking, so swiping either area
 * changes which entry the details read. The banner flags are MutableState owned by the caller and
 * are read here and also handed to the tracking.
 */
package de.pelreza.compose.components.news.summary

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.headlineSummaryText
import de.pelreza.compose.theme.headlineSummaryXL
import de.pelreza.compose.theme.textBase
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.ads.StickyBanner
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type so the many parameters are stored as fields rather than
 * threaded through nested composables.
 */
private class NewsSummaryScreenContent(
    private val showTopAINews: Boolean,
    private val newsSummaryState: State<NewsSummaryState>,
    private val viewModel: NewsSummaryViewModel,
    private val activity: Activity,
    private val pageLevel1ForTracking: String,
    private val pageLevel2ForTracking: String,
    private val isin: String?,
    private val bannerIsVisible: MutableState<Boolean>,
    private val stickyBannerIsVisible: MutableState<Boolean>,
    private val stickyBannerAdConfig: AdConfig,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val displayBannerAdConfig: AdConfig
) : @Composable() () -> Unit {
    /**
     * The pager, the detail column and the sticky banner share one Box, and the banner is composed
     * last so it draws over the scrolling content.
     */
    @Composable
    override fun invoke() {
        // With top AI news the pager starts at the entry of the given ISIN
        val pagerStartIndex = if (showTopAINews) {
            // indexOfFirst gives -1 when no entry has that ISIN, and coerceAtLeast turns that into
            // page 0. For ISINs [A, B, C] and isin B the start page is 1, and for isin X it is 0.
            newsSummaryState.value.newsList.indexOfFirst { it.product.isin == isin }.coerceAtLeast(0)
        } else {
            0
        }

        // The start index is used only when the state is first remembered. The page count lambda
        // reads the current list size, so the count follows later list changes.
        val pagerState = rememberPagerState(pagerStartIndex) { newsSummaryState.value.newsList.size }

        // Keyed on Unit, so tracking is started once when this content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            trackCurrentPage(
                pagerState,
                activity,
                newsSummaryState,
                viewModel,
                pageLevel1ForTracking,
                pageLevel2ForTracking,
                bannerIsVisible,
                stickyBannerIsVisible
            )
        }

        // TopStart places the scrolling column, while the sticky banner sets its own bottom
        // alignment.
        Box(contentAlignment = Alignment.TopStart) {

            // The whole page scrolls vertically as one column, and the background follows the
            // system dark theme.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerMD()

                // The pager gets the same pagerState that the details below read, which keeps the
                // shown entry in step with the selected page.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    NewsSummaryPager(
                        pagerState = pagerState,
                        coroutineScope,
                        newsSummaryState
                    )
                }

                SpacerMD()
                // News Entry

                Column(
                    modifier = Modifier
                        .padding(horizontal = dist2x)
                        .pointerInput(Unit) {
                            // pointerInput keyed on Unit keeps this gesture block running across
                            // recompositions instead of restarting it. Gestures on the detail
                            // column are handed to the drag handler, which works on the same pager
                            // state and coroutine scope.
                            with(NewsSummaryDragHandler(pagerState, coroutineScope, newsSummaryState)) {
                                invoke()
                            }
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The entry is looked up by the pager's current page, so the list must hold
                    // that index. With an empty list this throws IndexOutOfBoundsException.
                    val currentNewsItem = newsSummaryState.value.newsList[pagerState.currentPage]

                    Text(
                        text = currentNewsItem.product.name,
                        modifier = Modifier.clickable {
                            // The click is tracked with the product ISIN before the product screen
                            // is opened.
                            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                .eventLabel("main")
                                .eventProperty(currentNewsItem.product.isin, true)
                                .eventPageElementName(TealiumEventAction.CLICK_DOSSIER)
                                .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                                .track()

                            // Opens the product by its identifier value and type rather than by
                            // ISIN.
                            ApiModelUtils.openIntent(
                                context,
                                currentNewsItem.product.identifier.value,
                                currentNewsItem.product.identifier.type
                            )
                        },
                        color = blueRegular,
                        style = headlineSummaryXL,
                        textAlign = TextAlign.Center
                    )

                    SpacerMD()

                    Text(
                        text = getSourcesRange(currentNewsItem.sources),
                        style = headlineSummaryText
                    )

                    SpacerMD()

                      Column(
                        modifier =
                        Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            text = currentNewsItem.abstract,
                            style = textBase,
                        )
                        // The ad state is remembered only while the banner flag is true. When the
                        // flag turns false it leaves composition and is created again if the flag
                        // turns back on.
                        if (bannerIsVisible.value) {
                            val nexusAdState =
                                rememberNexusAdState(activity, displayBannerAdConfig)
                            // No ad is composed until the ad state reports a type, and the !!
                            // below depends on this null check.
                            if (nexusAdState.type != null) {
                                NexusAdComposable(nexusAdState.type!!, Modifier.fillMaxWidth())
                            }
                        }
                        // The sentiment heading and value appear only when a label exists. Their
                        // color comes from the numeric sentiment converted to Double and from the
                        // current theme.
                        if (currentNewsItem.product.buzzSentiment.sentimentLabel.isNotEmpty()) {
                            SpacerMD()
                            Text(
                                text = stringResource(id = R.string.news_summary_sentiment_label),
                                modifier = Modifier.fillMaxWidth(),
                                style = textBase
                            )
                            Text(
                                text = currentNewsItem.product.buzzSentiment.sentimentLabel,
                                modifier = Modifier.fillMaxWidth(),
                                style = textBase,
                                color = redOrGreenColor(
                                    currentNewsItem.product.buzzSentiment.sentiment.toDouble(),
                                    isSystemInDarkTheme()
                                )
                            )
                        }
                        // The expandable list is left out entirely when the entry has no related
                        // products.
                        if (currentNewsItem.relatedProducts.isNotEmpty()) {
                            SpacerMD()
                            ExpandableList(items = currentNewsItem.relatedProducts)
                        }
                    }

                    SpacerSM()
                    // The sources list and the disclaimer come after the detail column, and the
                    // disclaimer text is read from remote config on each composition.
                    NewsSummarySources(
                        sources = currentNewsItem.sources
                    )
                    NewsSummaryDisclaimerScreen(
                        text = RemoteConfig.getString(R.string.remote_config_newsSummary_infoButton_text)
                    )
                }
            }

            if (stickyBannerIsVisible.value) {
                // Closing writes false into the caller-owned flag, which removes the banner on the
                // next recomposition and is also seen wherever else that state is read.
                StickyBanner(
                    adConfig = stickyBannerAdConfig,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onClose = { stickyBannerIsVisible.value = false }
                )
            }
        }
    }
}

/**
 * The loaded summaries: pager, details of the current entry and the banners. The page levels are
 * tracked as empty strings when null.
 */
@Composable
fun NewsSummaryScreenBody(
    showTopAINews: Boolean,
    newsSummaryState: State<NewsSummaryState>,
    viewModel: NewsSummaryViewModel,
    activity: Activity,
    pageLevel1ForTracking: String?,
    pageLevel2ForTracking: String?,
    isin: String?,
    bannerIsVisible: MutableState<Boolean>,
    stickyBannerIsVisible: MutableState<Boolean>,
    stickyBannerAdConfig: AdConfig,
    coroutineScope: CoroutineScope,
    context: Context,
    displayBannerAdConfig: AdConfig
) {
    // A new instance is built on each composition and invoked at once with (), and null page
    // levels are passed on as empty strings.
    NewsSummaryScreenContent(
        showTopAINews, newsSummaryState, viewModel, activity, pageLevel1ForTracking ?: "",
        pageLevel2ForTracking ?: "", isin, bannerIsVisible, stickyBannerIsVisible,
        stickyBannerAdConfig, coroutineScope, context, displayBannerAdConfig
    )()
}
