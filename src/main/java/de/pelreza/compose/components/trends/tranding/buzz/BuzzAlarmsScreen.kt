/*
 * Renders a buzz-alarms card in three forms: a front teaser showing one alarm, a front teaser
 * showing up to three alarms, and a full detail screen. Each composable gets a
 * BuzzAlarmsViewModel, collects the state kept for the card's id, and asks the model once to load
 * the detail from the card's detailApi. The loading status comes from dataState and the alarm rows
 * come from alarmsModelList. On the detail screen, tapping an alarm with one identifier sends a
 * tracking event and opens that identifier. Tapping an alarm with several identifiers stores it as
 * the selection through showBottomSheet and opens a bottom sheet listing them, where each row
 * tracks and opens the same way.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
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
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

import kotlinx.coroutines.launch

@Composable
fun BuzzAlarmsFrontScreenListing1(
    card: Card,
    showBluer: () -> Unit
) {
    // viewModel() without a key returns one instance per owner and class, so cards can share a
    // model. That is why the state is looked up by card.id instead of being held as a single
    // field.
    val model: BuzzAlarmsViewModel = viewModel()
    val state by model.getState(card.id).collectAsState()
    // The key is a constant, so the load runs when this composable first enters composition and
    // not on later recompositions. It runs again only if the composable leaves and re-enters
    // composition.
    LaunchedEffect(key1 = true) {
        model.getBuzzAlarmsDetail(card.detailApi, card.id)
    }
    TrendStreamFrontCardListing1(state.dataState) {
        // Only the first alarm is drawn. If the list is empty, the lambda draws nothing and
        // showBluer is never called.
        val alarm = state.alarmsModelList.firstOrNull()
        alarm?.apply {
            // This runs during composition, so it is called again on every recomposition of this
            // content while an alarm is present.
            showBluer()
            // The background colour comes from the alarm's sentiment, converted to a Double,
            // together with the current dark-theme flag.
            WhiteCircularShadowedInstrumentLogo(
                logoUrl = product.urlLogoLarge.orEmpty(),
                fallbackUrl = product.urlInstrumentTypeLogo,
                name = stockpulseTitleName,
                backgroundColor = redOrGreenColor(sentiment.toDouble(), isSystemInDarkTheme()),
                highlightColor = Color.White
            )
            SpacerSM()
            TrendsStreamFrontLabel(
                text = stockpulseTitleName
            )
        }
    }
}

@Composable
fun BuzzAlarmsFrontScreenListing3(
    card: Card,
    showBluer: () -> Unit
) {
    val model: BuzzAlarmsViewModel = viewModel()
    val state by model.getState(card.id).collectAsState()
    LaunchedEffect(key1 = true) {
        model.getBuzzAlarmsDetail(card.detailApi, card.id)
    }
    TrendStreamFrontCardListing3(state.dataState) {
        // At most three alarms are shown. A divider follows every alarm but the last.
        state.alarmsModelList.take(3).forEachIndexed { index, alarmModel ->
            showBluer()
            BuzzAlarmsFrontItem(alarm = alarmModel)
            // With five alarms, lastIndex is 4 and minOf gives 2, so dividers follow indexes 0 and
            // 1. With two alarms, lastIndex is 1, so only index 0 gets one. showBluer runs once
            // per alarm shown.
            if (index < minOf(2, state.alarmsModelList.lastIndex))
                Divider()
        }
    }
}

@Composable
fun BuzzAlarmsScreen(card: Card) {
    val context = LocalContext.current
    // This is the same shared model class as the teasers, so a card whose teaser already loaded
    // finds its state under the same card.id.
    val model: BuzzAlarmsViewModel = viewModel(BuzzAlarmsViewModel::class.java)
    LaunchedEffect(key1 = true) {
        model.getBuzzAlarmsDetail(card.detailApi, card.id)
    }
    val state by model.getState(card.id).collectAsState()
    // show() and hide() on the sheet state are suspend functions. They are launched in this scope,
    // which is tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // The sheet is either fully expanded or hidden, never half expanded
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    StreamCardDetailScreen(card = card) {
        // While the state is loading, a progress indicator is shown. The sheet layout with the
        // alarm list is the box's main content.
        NetworkDataStateBox(
            dataState = state.dataState,
            loadingContent = { CircularProgressIndicator() }
        ) {
            val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            // The sheet content is part of the layout even while the sheet is hidden, so it is
            // built from whatever alarm is currently selected.
            ModalBottomSheetLayout(
                sheetContent = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface)
                            .padding(16.dp)
                    ) {
                        Column {
                            Row(Modifier.fillMaxWidth()) {
                                Text(
                                    modifier = Modifier.padding(start = dist2x),
                                    text = stringResource(id = R.string.buzz_screen_bottom_sheet_title),
                                    style = MaterialTheme.typography.h6
                                )
                                Spacer(modifier = Modifier.weight(1.0f))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = "Close button",
                                    modifier = Modifier
                                        .height(dist25x)
                                        .clickable {
                                            scope.launch {
                                                // hide() only closes the sheet with an animation.
                                                // alarmSelected is not cleared here, so the same
                                                // identifiers stay in the sheet until another alarm
                                                // is picked.
                                                modalSheetState.hide()
                                            }
                                        },
                                    contentScale = ContentScale.Crop,
                                    colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black),

                                    )
                            }
                            state.apply {
                                // When no alarm is selected, the sheet shows only the title row
                                // and the close button.
                                alarmSelected?.apply {
                                    for (identifierModel in this.identifiers) {
                                        // Each identifier becomes a row labelled with its name,
                                        // with its WKN and ISIN joined by " - " as the value. A
                                        // tap tracks the click and then opens the entity through
                                        // ApiModelUtils, the same path as the single-identifier
                                        // click below.
                                        BottomSheetRow(
                                            type = identifierModel.name,
                                            value = "${identifierModel.wkn} - ${identifierModel.isin}",
                                            onItemClick = {
                                                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                                    .eventCategory(card.trackingId)
                                                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                                                    .eventProperty(
                                                        "${identifierModel.identifier.entityType}:${identifierModel.identifier.entityValue}"
                                                    )

                                                    .track()

                                                ApiModelUtils.openIntent(
                                                    context,
                                                    identifierModel.identifier.entityValue,
                                                    identifierModel.identifier.entityType
                                                )
                                            })
                                        // A light divider follows every identifier row, including
                                        // the last one.
                                        Divider(color = Color.LightGray, thickness = 1.dp)
                                    }
                                }
                            }
                        }
                    }
                }, sheetState = modalSheetState,
                sheetShape = shape
            )
            {
                // The list background follows the system theme, and dist2x padding is applied to
                // both sides. The order is spacer, header, spacer, one row per alarm, then the
                // disclaimer at the end.
                LazyColumn(
                    modifier = Modifier
                        .background(if (isSystemInDarkTheme()) darkModeBackground else Color.White)
                        .padding(start = dist2x, end = dist2x)
                        .fillMaxSize()
                ) {
                    item {
                        SpacerSM()
                    }
                    item {
                        TrendsDetailHeader(card = card)
                    }
                    item {
                        SpacerSM()
                    }
                    // The click behaviour depends on the identifier count. More than one opens the
                    // sheet, exactly one opens that identifier directly, and none does nothing.
                    items(state.alarmsModelList) { alarm ->
                        BuzzAlarmsItem(
                            alarm = alarm,
                            onClickListener = {
                                if (alarm.identifiers.size > 1) {
                                    // The model records this alarm as the selection for card.id,
                                    // and the sheet content reads it back through
                                    // state.alarmSelected. The sheet is then shown in the
                                    // composable's scope.
                                    model.showBottomSheet(alarm, state.alarmsModelList, card.id)
                                    scope.launch { modalSheetState.show() }
                                } else if (alarm.identifiers.isNotEmpty()) {
                                    // The event property is the entity type and value joined by a
                                    // colon; for example, type "A" and value "B" give "A:B". The
                                    // event is sent before the intent is opened.
                                    TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                        .eventCategory(card.trackingId)
                                        .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                                        .eventProperty(
                                            "${alarm.identifiers[0].identifier.entityType}:${alarm.identifiers[0].identifier.entityValue}"
                                        )

                                        .track()
                                    // Only the first identifier is used. This branch is reached
                                    // only when the list has exactly one entry.
                                    ApiModelUtils.openIntent(
                                        context,
                                        alarm.identifiers[0].identifier.entityValue,
                                        alarm.identifiers[0].identifier.entityType
                                    )
                                }

                            }
                        )
                    }
                    // The card's disclaimer is always the last list item, after all the alarm
                    // rows.
                    item {
                        TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                    }
                }
            }
        }
    }
}
