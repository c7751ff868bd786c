package de.pelreza.compose.components.trends.tranding.instrument

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.pelreza.compose.theme.dist1x
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.util.asColor
import de.pelreza.model.trends.Card

// Lazy list item that adds a vertical gap of dist1x.
private val spacerItem1: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.Companion.height(dist1x))
}

// Lazy list item that adds a vertical gap of dist1x.
private val spacerItem2: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.Companion.height(dist1x))
}

@Composable
fun TrendingInstrumentScreen(
    card: Card
) {
    val context = LocalContext.current
    val model = viewModel<TrendingInstrumentViewModel>()
    // This starts the request once per card from a LaunchedEffect, like the front screens.
    LaunchedEffect(model, card) {
        model.getTrendingInstrumentDetail(card.detailApi, card.id)
    }

    // Keyed on model and card, so NetworkDataStateBox gets the same lambda across recompositions,
    // and reload repeats the request for this card.
    val reloadList = remember(model, card) {
        { -> model.getTrendingInstrumentDetail(card.detailApi, card.id) }
    }
    // State is looked up per card id, so cards sharing one view model from the same owner keep
    // separate states.
    val state by model.getState(card.id).collectAsState()

    StreamCardDetailScreen(card = card) {
        NetworkDataStateBox(
            dataState = state.dataState,
            onReload = reloadList,
            content = {
                val bgColor = if (isSystemInDarkTheme()) darkModeBackground else Color.White
                LazyColumn(
                    modifier = Modifier
                        .background(bgColor)
                        .padding(start = dist2x, end = dist2x)
                        .fillMaxSize()
                ) {
                    item { SpacerSM() }
                    item { TrendsDetailHeader(card = card) }
                    item { SpacerSM() }
                    val trendingInstrumentModel = state.trendingInstrumentModel
                    items(trendingInstrumentModel) {
                        TrendingInstrumentItem(
                            trendingInstrumentItem = it,
                            cardTrackingId = card.trackingId
                        )
                    }
                    item {
                        TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                    }
                }
            }
        )
    }
}

@Composable
fun TrendingInstrumentFrontScreenListing1(
    card: Card,
    showBlur: () -> Unit
) {
    val trendingInstrumentViewModel = viewModel<TrendingInstrumentViewModel>()
    val state by trendingInstrumentViewModel.getState(card.id).collectAsState()
    // The constant key starts the request once when this enters composition. A different card in
    // the same slot does not restart it.
    LaunchedEffect(true) {
        trendingInstrumentViewModel.getTrendingInstrumentDetail(card.detailApi, card.id)
    }
    TrendStreamFrontCardListing1(state.dataState) {
        // With an empty list nothing is drawn and showBlur is never called.
        state.trendingInstrumentModel.firstOrNull()?.let {
            showBlur()
            // A missing large logo URL is passed as an empty string.
            WhiteCircularShadowedInstrumentLogo(
                logoUrl = it.product.urlLogoLarge ?: "",
                fallbackUrl = it.product.urlInstrumentTypeLogo,
                name = it.price.name,
                backgroundColor = card.color.asColor(),
                highlightColor = Color.White
            )
            SpacerSM()
            TrendsStreamFrontLabel(text = it.price.name)
        }
    }
}

@Composable
fun TrendingInstrumentFrontScreenListing3(
    card: Card,
    showBlur: () -> Unit
) {
    val trendingInstrumentViewModel = viewModel<TrendingInstrumentViewModel>()
    val state by trendingInstrumentViewModel.getState(card.id).collectAsState()
    LaunchedEffect(true) {
        trendingInstrumentViewModel.getTrendingInstrumentDetail(card.detailApi, card.id)
    }
    TrendStreamFrontCardListing3(state.dataState) {
        // At most three entries are shown, and showBlur is called once for each.
        state.trendingInstrumentModel.take(3).forEachIndexed { index, item ->
            showBlur()
            TrendingInstrumentFrontItem(item)
            // Every entry but the last gets a divider, so three entries get two separators.
            if (index < minOf(2, state.trendingInstrumentModel.lastIndex)) {
                Divider()
            }
        }
    }
}
