/*
 * Shows a trends card's top-100 list in three forms: a full, scrollable detail screen, a front
 * card showing only the first entry, and a front card showing up to three entries. Each entry
 * composable gets a FactsetTop100ViewModel through viewModel(), collects the state for card.id,
 * and starts a load with the card's detailApi, cardType and id on first composition. The row
 * composables color a value by its direction with redOrGreenColor when its display string contains
 * "+" or "-", and use a neutral or card color otherwise. Tapping a detail row sends a Tealium
 * click event and then opens the instrument.
 */
package de.pelreza.compose.components.trends.tranding.top100

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.blueRegular80
import de.pelreza.compose.theme.distMD
import de.pelreza.compose.theme.distXS
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.headlineXsMedium
import de.pelreza.compose.theme.textSM
import de.pelreza.compose.theme.textXSBold
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.util.asColor
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.Card
import de.pelreza.model.trends.trending.top100.FactsetTop100Model
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

@Composable
fun FactsetTop100Screen(card: Card, model: FactsetTop100ViewModel = viewModel()) {
    // The state is looked up by card.id, and load gets the same id, so both must name the same
    // card for loaded data to appear here.
    val state by model.getState(card.id).collectAsState()

    // The key is a constant, so the load runs once when this enters composition, not on each
    // recomposition; leaving and re-entering composition starts it again.
    LaunchedEffect(key1 = true) { model.load(card.detailApi, card.cardType, card.id) }

    StreamCardDetailScreen(card) {
        // Reload repeats the first load call with the same arguments.
        NetworkDataStateBox(dataState = state.dataState, onReload = { model.load(card.detailApi, card.cardType, card.id) }) {
            LazyColumn(modifier = Modifier.padding(start = distMD, end = distMD)) {
                item {
                    TrendsDetailHeader(card = card)
                    SpacerDist(size = distMD)
                }
                // isLast is true only for the final row, so that row skips its divider; with a
                // one-entry list, index 0 equals lastIndex 0.
                itemsIndexed(state.top100List) { index, item ->
                    Top100Item(index, item, card.trackingId, state.top100List.lastIndex == index)
                }
                item { TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer) }
            }
        }
    }
}

@Composable
fun Top100FrontScreenListing1(card: Card, showBlur: () -> Unit) {
    // Without a key, viewModel returns the instance already held by the current
    // ViewModelStoreOwner, so front cards in the same owner share one model and tell their states
    // apart by card.id.
    val model = viewModel<FactsetTop100ViewModel>()
    val state by model.getState(card.id).collectAsState()

    LaunchedEffect(key1 = true) { model.load(card.detailApi, card.cardType, card.id) }

    TrendStreamFrontCardListing1(state.dataState) {
        // An empty list draws nothing inside the card, and showBlur is not called.
        val item = state.top100List.firstOrNull()
        if (item != null) {
            // showBlur runs during composition, so it runs again on each recomposition that has a
            // first entry.
            showBlur()
            val companyName = item.companyName
            // For a value of "+2.1%" the color comes from rawValue; for a value of "15" it falls
            // back to the card's own color.
            val color =
                if (item.value.contains("+") || item.value.contains("-")) {
                    redOrGreenColor(item.rawValue, isSystemInDarkTheme())
                } else card.color.asColor()

            WhiteCircularShadowedInstrumentLogo(logoUrl = item.instrumentLogo.urlLogoLarge.orEmpty(), fallbackUrl = item.instrumentLogo.urlInstrumentTypeLogo, name = companyName, backgroundColor = color, highlightColor = Color.White)
            SpacerSM()
            TrendsStreamFrontLabel(text = item.companyName)
        }
    }
}

@Composable
fun Top100FrontScreenListing3(card: Card, showBlur: () -> Unit) {
    val model = viewModel<FactsetTop100ViewModel>()
    val state by model.getState(card.id).collectAsState()

    LaunchedEffect(key1 = true) { model.load(card.detailApi, card.cardType, card.id) }

    TrendStreamFrontCardListing3(state.dataState) {
        // take(3) also handles shorter lists; showBlur runs once per shown entry.
        state.top100List.take(3).forEachIndexed { index, item ->
            showBlur()
            Top100FrontItem(item)
            // Dividers follow every entry but the last.
            if (index < minOf(2, state.top100List.lastIndex)) {
                // With 5 entries, minOf(2, 4) is 2, so dividers follow indices 0 and 1. With 2
                // entries, minOf(2, 1) is 1, so only index 0 gets one. With 1 entry the bound is 0
                // and no divider is drawn.
                Divider()
            }
        }
    }
}

/**
 * Draws one ranked detail row. The zero-based index is shown as index + 1, so index 0 reads "1.".
 */
@Composable
fun Top100Item(index: Int, model: FactsetTop100Model, trackingId: String = "", isLast: Boolean) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The tracking event fires on every tap before navigation, whether or not an
                // instrument is present.
                TealiumDataLayer
                    .buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(trackingId)
                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                    .eventProperty(model.instrument?.identifier?.entityType + ":" + model.instrument?.identifier?.entityValue)
                    .track()
                // Navigation happens only when the entry has an instrument; otherwise the tap does
                // nothing beyond tracking.
                model.instrument?.let { ApiModelUtils.openIntent(context, it, true) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerDist(distMD)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("${index + 1}.", style = textXSBold)
            SpacerDist(distXS)
            Text(
                model.companyName,
                color = if (isSystemInDarkTheme()) blueRegular80 else blueRegular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = headlineXsMedium,
            )
        }

        SpacerDist(distXS)
        // Signed values are colored by their direction
        if (model.value.contains("+") || model.value.contains("-")) {
            // The sign is read from the display string, but the color comes from rawValue, so the
            // two fields must agree in direction.
            Text(model.value, color = redOrGreenColor(model.rawValue, isSystemInDarkTheme()), style = textSM)
        } else {
            // Unsigned values use plain white or black to match the system theme.
            Text(model.value, color = if (isSystemInDarkTheme()) Color.White else Color.Black, style = textSM)
        }

        SpacerDist(distMD)
        // The divider sits inside the clickable column, so it belongs to this row's tap area.
        if (!isLast) {
            Divider()
        }
    }
}

/**
 * Draws one compact front-card entry: the logo, then the value above the company name, each cut to
 * one ellipsized line.
 */
@Composable
fun Top100FrontItem(top100Model: FactsetTop100Model) {
    SpacerSM()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        WhiteCircularInstrumentLogo(logoUrl = top100Model.instrumentLogo.urlLogoLarge.orEmpty(), fallbackUrl = top100Model.instrumentLogo.urlInstrumentTypeLogo, name = top100Model.companyName)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (top100Model.value.contains("+") || top100Model.value.contains("-")) {
                // The color is applied through a SpanStyle, so textXSFrontCardTitle still supplies
                // the rest of the styling.
                val colorString = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = redOrGreenColor(top100Model.rawValue, isSystemInDarkTheme()))) {
                        append(top100Model.value)
                    }
                }
                Text(
                    colorString,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textXSFrontCardTitle,
                )
            } else {
                Text(
                    top100Model.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textXSFrontCardTitle,
                )
            }

            Text(
                top100Model.companyName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textXSFrontCardSubTitle,
            )
        }
        SpacerSM()
    }
    // The spacers above and below the row set its vertical spacing, because
    // Top100FrontScreenListing3 adds only dividers between entries.
    SpacerSM()
}
