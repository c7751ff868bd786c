/*
 * Renders a buzz alarm in two Compose layouts: a full clickable row and a compact item with an
 * instrument logo. BuzzAlarmsItem styles itself by alarm.isExpired. An active alarm gets a tinted
 * rounded background, an icon and a localized "current" label. An expired one shows its update
 * date in bold gray and is followed by a divider. Both layouts use the alarm's sentiment: the row
 * passes it to BuzzChart, and the compact item uses it to color the buzz label.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.pelreza.R
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.buzzAlarms20
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.models.webapi.model.v1.buzz.alarms.Alarm

@Composable
fun BuzzAlarmsItem(alarm: Alarm, onClickListener: () -> Unit) {
    // Only active alarms get the tinted background and inner padding. Both branches keep
    // fillMaxWidth and clickable, so expired alarms still call onClickListener. Because clickable
    // comes before padding, the touch area also covers the padded region.
    val rowModifier = if (!alarm.isExpired) Modifier
        .fillMaxWidth()
        .clickable(onClick = onClickListener)
        .background(color = buzzAlarms20, shape = RoundedCornerShape(3.dp))
        .padding(6.dp)
    else Modifier
        .fillMaxWidth()
        .clickable(onClick = onClickListener)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = rowModifier
    ) {
        SpacerSM()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only for active alarms, so an expired row starts its title at the
            // left edge.
            if (!alarm.isExpired) {
                Image(
                    painter = painterResource(id = R.drawable.buzz_alarm_icon),
                    contentDescription = "Pelreza buzz alarm icon",
                    Modifier
                        .padding(end = 8.dp)
                        .height(24.dp)
                        .width(24.dp)
                )
            }
            // weight(1f) gives the title all width the label does not need, which keeps the label
            // at the row's end. A long title is cut to one line with an ellipsis.
            Text(
                alarm.stockpulseTitleName,
                Modifier.weight(1f),
                color = blueRegular,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
            // Expired alarms show updatedAtISODate exactly as the model holds it, with no date
            // formatting. Active alarms show the localized resource string.
            val labelText =
                if (alarm.isExpired) alarm.updatedAtISODate else stringResource(R.string.buzz_current_alarm_label)
            Text(
                labelText,
                color = if (!alarm.isExpired) {
                    // The active label follows the system dark theme. The expired label is gray in
                    // both themes.
                    if (isSystemInDarkTheme()) Color.White else black
                } else {
                    Color.Gray
                },
                fontWeight = if (!alarm.isExpired) FontWeight.Normal else FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )
        }
        SpacerXXS()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 1.dp, end = 1.dp)
        ) {
            // Sentiment is converted to Float for the chart. The other three arguments are fixed
            // for every row.
            BuzzChart(
                alarm.sentiment.toFloat(),
                0f,
                false,
                true
            )
        }
        SpacerMD()
    }
    // separator only for expired alarms
    if (alarm.isExpired) Divider(color = androidx.compose.ui.graphics.Color.LightGray, thickness = 1.dp)
}

@Composable
fun BuzzAlarmsFrontItem(
    alarm: Alarm,
) {
    // These spacers sit outside the Row, so they are emitted straight into the caller's layout
    // above and below it.
    SpacerSM()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing large logo URL is passed as an empty string. The instrument-type logo and the
        // title name go along as the fallback and name.
        WhiteCircularInstrumentLogo(logoUrl = alarm.product.urlLogoLarge ?: "",
            fallbackUrl = alarm.product.urlInstrumentTypeLogo,
            name = alarm.stockpulseTitleName)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                buildAnnotatedString {
                    // redOrGreenColor picks the label color from the sentiment, converted to
                    // Double, and the current theme.
                    withStyle(style = SpanStyle(color = redOrGreenColor(alarm.sentiment.toDouble(), isSystemInDarkTheme()))) {
                        append(alarm.buzzLabel)
                    }
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textXSFrontCardTitle
            )
            Text(alarm.stockpulseTitleName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textXSFrontCardSubTitle
            )
        }
        SpacerSM()
    }
    SpacerSM()
}
