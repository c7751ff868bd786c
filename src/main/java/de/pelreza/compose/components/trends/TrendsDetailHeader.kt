/*
 * Renders the header of a trends detail view from a Card: the title, optional ranked-entity and
 * subtitle labels, the description, and a footer row with the time range, an optional info button
 * and an optional time text. The remembered openAlertDialog state is shared between the info
 * button, which sets it to true after sending a tracking event, and F100AlertDialog, which
 * receives it with card.info as text. InfoIcon supplies the button's glyph.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.headlineCards
import de.pelreza.compose.theme.headlineXXS
import de.pelreza.compose.theme.textSM
import de.pelreza.compose.util.asColor
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lays out the card's fields top to bottom; addRealtimeText controls only whether the
 * right-aligned time text is added to the footer row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrendsDetailHeader(card: Card, addRealtimeText: Boolean = true) {
    // Remembered so the dialog's open flag survives recomposition; within this function only the
    // info button's click sets it to true.
    val openAlertDialog = remember { mutableStateOf(false) }
    // Derived once per composition and reused as the background of both the ranked-entity and
    // subtitle labels.
    val color = card.color.asColor()

    // Composed on every pass, outside the Column; when card.info is empty no button is shown, so
    // nothing here opens it.
    F100AlertDialog(text = card.info, openState = openAlertDialog)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        SpacerMD()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // wrapContentSize keeps the background only as large as the title text; in dark theme
            // the background is transparent, in light theme a fixed color.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(if (isSystemInDarkTheme()) Color.Transparent else Color(0x7DFFFFFF)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = card.title, style = headlineXXS
                )
            }
        }
        // Empty labels are skipped together with their leading XS spacer, so no gap is left for
        // them.
        if (card.rankedEntityLabel.isNotEmpty()) {
            SpacerXS()
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(color),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                    text = card.rankedEntityLabel, style = headlineCards, color = Color.White
                )
            }
        }
        // Same rule as the ranked-entity label: shown in the card color with white text only when
        // non-empty.
        if (card.subtitle.isNotEmpty()) {
            SpacerXS()
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(color),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                    text = card.subtitle, style = headlineCards, color = Color.White
                )
            }
        }

        // The description uses the same theme-dependent background as the title.
        SpacerXS()
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(if (isSystemInDarkTheme()) Color.Transparent else Color(0x7DFFFFFF)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = card.description, style = headlineXXS
            )
        }
        SpacerSM()
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(text = card.timeRangeDescription, style = textSM)
            SpacerXS()
            if (card.info.isNotEmpty()) {
                // Turning off minimum touch target enforcement stops Material from enlarging the
                // IconButton, keeping the footer row as tall as its text.
                CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                    // The tracking event is built and sent first, carrying card.trackingId as the
                    // creative, and only then is the dialog flag set.
                    IconButton(onClick = {
                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                            .eventCategory(TealiumEventCategory.CARD)
                            .eventPageElementName(TealiumEventAction.CLICK_INFO_BUTTON)
                            .eventPageElementCreative(card.trackingId)
                            .track()

                        openAlertDialog.value = true
                    }) {
                        InfoIcon(modifier = Modifier.padding(1.dp))
                    }
                }
            }

            if (addRealtimeText) {
                // For realtime cards the current device time is formatted on each recomposition as
                // HH:mm with a German locale plus " Uhr", so 14:05 becomes "14:05 Uhr"; otherwise
                // snapshotISODate is shown as stored, without formatting.
                val realtimeTime: String = if (card.isRealtime) {
                    val currentTime = Calendar.getInstance().time
                    val dateFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)
                    dateFormat.format(currentTime) + " Uhr"
                } else {
                    card.snapshotISODate
                }
                // fillMaxWidth takes the row's remaining width and TextAlign.End pushes the time
                // to the right edge.
                Text(
                    text = realtimeTime,
                    style = textSM,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * contentDescription is null, so the icon gives accessibility services no label of its own.
 */
@Composable
fun InfoIcon(modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Outlined.Info, contentDescription = null, modifier = modifier)
}
