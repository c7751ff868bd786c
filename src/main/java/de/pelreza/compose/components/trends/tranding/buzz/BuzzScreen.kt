/*
 * Renders a trend card's buzz data as a full detail screen and as two compact front-card previews.
 * All three composables get a BuzzViewModel through viewModel(), start getBuzzDetail once on
 * entering composition, and collect getState(card.id), so each reads the state the model keeps for
 * that card id. The detail screen lists every buzz item. A tapped item with several identifiers
 * stores the selection in the model and opens a bottom sheet listing them. An item with exactly
 * one identifier is tracked through Tealium and opened directly with ApiModelUtils.openIntent.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.compose.components.BottomSheetRow
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXL
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

import kotlinx.coroutines.launch

/**
 * Nests StreamCardDetailScreen, then NetworkDataStateBox, then ModalBottomSheetLayout.
 * NetworkDataStateBox shows its content according to state.dataState and calls reloadList when a
 * reload is requested. The sheet's body is a lazy list with a header, the buzz items and the
 * disclaimer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuzzScreen(card: Card) {
    val context = LocalContext.current
    val model: BuzzViewModel = viewModel()
    // Because key1 is the constant true, the fetch runs only when the composable enters
    // composition, not on recomposition. Later fetches happen only through reloadList.
    LaunchedEffect(key1 = true, block = {
        model.getBuzzDetail(card.detailApi, card.id)
    })
    val reloadList: () -> Unit = {
        model.getBuzzDetail(card.detailApi, card.id)
    }
    // The `by` delegate recomposes this screen whenever the model emits new state for this card
    // id.
    val state by model.getState(card.id).collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded in confirmValueChange and setting skipHalfExpanded together keep the
    // sheet moving only between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    StreamCardDetailScreen(card) {
        NetworkDataStateBox(state.dataState, onReload = reloadList) {
            ModalBottomSheetLayout(
                sheetContent = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(id = R.string.buzz_screen_bottom_sheet_title),
                                    modifier = Modifier.padding(start = dist2x),
                                    style = MaterialTheme.typography.h6
                                )
                                // The weighted spacer takes the free width, so the close icon sits
                                // at the row's right end.
                                Spacer(modifier = Modifier.weight(1.0f))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = "Close button",
                                    modifier = Modifier
                                        .height(dist25x)
                                        .clickable(onClick = {
                                            coroutineScope.launch { sheetState.hide() }
                                        }),
                                    contentScale = ContentScale.Crop,
                                    colorFilter = ColorFilter.tint(if (!isSystemInDarkTheme()) Color.Black else Color.White )
                                )
                            }
                            // The rows come from buzzModelSelected, which model.showBottomSheet
                            // sets before the sheet is shown. With no selection, the sheet holds
                            // only the title row. Each row tracks and opens its own identifier in
                            // the same way as the single-identifier path below.
                            state.buzzModelSelected?.identifiers?.forEach { identifier ->
                                BottomSheetRow(
                                    type = identifier.name,
                                    value = "${identifier.wkn} - ${identifier.isin}",
                                    onItemClick = {
                                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                            .eventCategory(card.trackingId)
                                            .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                                            .eventProperty("${identifier.identifier.entityType}:${identifier.identifier.entityValue}")
                                            .track()
                                        ApiModelUtils.openIntent(
                                            context,
                                            identifier.identifier.entityValue,
                                            identifier.identifier.entityType
                                        )

                                    }
                                )
                                Divider(
                                    color = Color.LightGray,
                                    thickness = 1.dp
                                )
                            }
                        }

                    }
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp)
            ) {
                // This is read inside the content lambda, so the list reflects the latest
                // collected state on each recomposition.
                val buzzModelList = state.buzzModelList

                LazyColumn(
                    modifier = Modifier
                        .background(if (!isSystemInDarkTheme()) Color.White else darkModeBackground)
                        .padding(start = dist2x, end = dist2x)
                        .fillMaxSize()
                ) {
                    // The list order is fixed: spacer, header, spacer, one BuzzItem per buzz
                    // model, then the disclaimer as the last entry.
                    item {
                        SpacerXL()
                    }
                    item {
                        TrendsDetailHeader(card)
                    }
                    item {
                        SpacerXL()
                    }
                    items(buzzModelList) { item ->

                        BuzzItem(item) {
                            // The click is chosen by identifier count. Two or more open the sheet,
                            // exactly one opens directly, and zero does nothing. For example, an
                            // item with 3 identifiers opens a sheet with 3 rows, each followed by
                            // a divider.
                            if (item.identifiers.count() > 1) {
                                // The selection is handed to the model before show() is launched,
                                // so the sheet content can recompose with this item's identifiers.
                                model.showBottomSheet(item, state.buzzModelList, card.id)

                                coroutineScope.launch {
                                    sheetState.show()
                                }
                            } else if (item.identifiers.isNotEmpty()) {
                                // The event property is "entityType:entityValue" of the single
                                // identifier, the same format the sheet rows send. The event is
                                // tracked before the intent is opened.
                                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                    .eventCategory(card.trackingId)
                                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                                    .eventProperty("${item.identifiers[0].identifier.entityType}:${item.identifiers[0].identifier.entityValue}")
                                    .track()
                                ApiModelUtils.openIntent(
                                    context,
                                    item.identifiers[0].identifier.entityValue,
                                    item.identifiers[0].identifier.entityType
                                )
                            }
                        }
                    }
                    item {
                        TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                    }
                }
            }
        }
    }
}

/**
 * Front preview showing only the first buzz item as a sentiment-coloured logo with its title. It
 * fetches and collects state the same way as BuzzScreen.
 */
@Composable
fun BuzzFrontScreenListing1(card: Card, showBluer: () -> Unit) {
    val model: BuzzViewModel = viewModel()
    val state by model.getState(card.id).collectAsState()

    LaunchedEffect(key1 = true, block = {
        model.getBuzzDetail(card.detailApi, card.id)
    })

    TrendStreamFrontCardListing1(dataState = state.dataState) {
        // With an empty list nothing is drawn, and showBluer is not called.
        state.buzzModelList.firstOrNull()?.let { first ->
            showBluer()

            WhiteCircularShadowedInstrumentLogo(
                logoUrl = first.product?.urlLogoLarge ?: "",
                fallbackUrl = first.product?.urlInstrumentTypeLogo,
                name = first.stockpulseTitleName,
                backgroundColor = redOrGreenColor(
                    first.sentiment?.toDouble() ?: 0.0,
                    isSystemInDarkTheme()
                ),
                highlightColor = Color.White
            )

            SpacerSM()
            TrendsStreamFrontLabel(
                text = first.stockpulseTitleName
            )
        }
    }
}

/**
 * Front preview listing at most the first three buzz items. It fetches and collects state the same
 * way as the other two composables.
 */
@Composable
fun BuzzFrontScreenListing3(card: Card, showBluer: () -> Unit) {
    val model: BuzzViewModel = viewModel()
    val state by model.getState(card.id).collectAsState()

    LaunchedEffect(key1 = true, block = {
        model.getBuzzDetail(card.detailApi, card.id)
    })

    TrendStreamFrontCardListing3(dataState = state.dataState) {
        // showBluer is called once per rendered item, so up to three times per composition of this
        // content. An empty list calls it zero times.
        state.buzzModelList.take(3).forEachIndexed { index, stockPulseDetailModel ->
            showBluer()
            BuzzFrontItem(buzzModelItem = stockPulseDetailModel)
            // Every row but the last gets a divider below it.
            if (index < minOf(2, state.buzzModelList.lastIndex)) {
                // With 5 items, lastIndex is 4 and minOf gives 2, so indices 0 and 1 get dividers
                // and index 2 does not. With 2 items, the bound is 1, so only index 0 gets one.
                // With 1 item, the bound is 0, so no divider is drawn.
                Divider()
            }
        }
    }
}
