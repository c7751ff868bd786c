/*
 * Renders a trending-news card in two forms: a full detail list, and a front cover that shows the
 * first item's photo. Both composables get a TrendingNewsViewModel, collect the state it returns
 * for card.id, and call getTrendingNewsDetail with the card's detailApi and id when they first
 * enter composition. The detail screen passes that state's dataState to NetworkDataStateBox and
 * reuses the same load lambda as its reload action. The cover hands the data state and the card
 * colour to its rounded box.
 */
package de.pelreza.compose.components.trends.tranding.news

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardCoverRoundBox
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.util.asColor
import de.pelreza.compose.util.findActivity
import de.pelreza.model.trends.Card
import de.pelreza.utils.models.ApiModelUtils

@Composable
internal fun TrendingNewsScreen(card: Card) {
    LocalContext.current.findActivity()
    val viewModel = viewModel<TrendingNewsViewModel>()
    // The lambda is rebuilt only when viewModel or card changes, so the first load and the reload
    // button share one instance.
    val reloadList = remember(viewModel, card) {
        {
            viewModel.getTrendingNewsDetail(
                url = card.detailApi,
                cardId = card.id,
            )
        }
    }

    // Because the key is the constant true, this runs once per entry into composition; a new card
    // passed later does not trigger another load.
    LaunchedEffect(key1 = true) {
        reloadList()
    }

    // State is requested per card.id, so one view model can hold separate results for several
    // cards.
    val state = viewModel.getState(card.id).collectAsState()

    StreamCardDetailScreen(
        card = card,
    ) {
        NetworkDataStateBox(
            dataState = state.value.dataState,
            onReload = reloadList,
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                    .padding(start = dist2x, end = dist2x)
                    .fillMaxSize(),
            ) {
                // The header is the first list item, so it scrolls together with the news rows.
                item {
                    Spacer(modifier = Modifier.height(dist1x))
                    TrendsDetailHeader(card = card)
                    Spacer(modifier = Modifier.height(dist1x))
                }

                val list = state.value.trendingNewsModel
                // An empty list leaves only the header and the disclaimer visible.
                items(list) { model ->
                    TrendingNewsItem(
                        trendingNewsItem = model,
                        cardTrackingId = card.trackingId,
                    )
                }
                item {
                    TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                }
            }
        }
    }
}

@Composable
internal fun TrendingNewsFrontScreenListing1(
    card: Card,
    showBlur: () -> Unit,
) {
    val viewModel = viewModel<TrendingNewsViewModel>()
    val state = viewModel.getState(card.id).collectAsState()

    // This is the same one-time load as in the detail screen, but this path has no reload action.
    LaunchedEffect(key1 = true) {
        viewModel.getTrendingNewsDetail(
            url = card.detailApi,
            cardId = card.id,
        )
    }

    TrendStreamFrontCardCoverRoundBox(
        dataState = state.value.dataState,
        color = card.color.asColor(),
    ) {
        val modelItem = state.value.trendingNewsModel
        // With no items, the box stays empty and showBlur is never called; otherwise showBlur runs
        // on every recomposition of this block.
        modelItem.firstOrNull()?.let { model ->
            showBlur()
            // The resolved URL is used both as the image source and as its content description.
            val photoUrl = ApiModelUtils.resolvePhotoUrl(model.photoUrl)
            AsyncImage(
                model = photoUrl,
                contentDescription = photoUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
