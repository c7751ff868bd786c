/*
 * Renders a stock prediction entry from a Title in two forms: a full-width clickable list row, and
 * a compact front-card row with a logo. The list row shows the predicted name, then a prediction
 * column and an actual-price column side by side, each colored by redOrGreenColor from its
 * performance value. Tapping the list row first sends a Tealium tracking event and then opens an
 * intent through ApiModelUtils. Both composables read only from the given Title and keep no state
 * of their own.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.BlueRegular80
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.TextSM
import de.pelreza.compose.theme.TextXS
import de.pelreza.compose.theme.TextXSFrontCardSubTitle
import de.pelreza.compose.theme.TextXSFrontCardTitle
import de.pelreza.compose.theme.HeadlineXXS
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.trending.stockpulseki.Title
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

/**
 * The cardTrackingId becomes the event category of the click event, so the same Title can be
 * tracked differently depending on which card hosts it.
 */
@Composable
fun StockpulseKIItem(
    title: Title,
    cardTrackingId:String
) {

    // The context is read here during composition, because composition locals cannot be read
    // inside the non-composable clickable lambda below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The tracking call runs before openIntent, so the click is recorded before
                // navigation starts. The event property joins type and value with a colon, so type
                // "A" and value "B" give "A:B".
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(cardTrackingId)
                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                    .eventProperty( title.identifier.entityType + ":" + title.identifier.entityValue)
                    .track()
                // The arguments are passed as entity value, then entity type, then the actual
                // price's name. This is the reverse of the order used in the tracking string.
                ApiModelUtils.openIntent(
                context,
                title.identifier.entityValue,
                title.identifier.entityType,
                title.actualPrice.name
            ) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpacerMD()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null prediction name shows as an empty headline. The text is kept to one
                // ellipsized line, and its blue shade switches with the system dark theme.
                Text(
                    text = title.predictionPrice.name ?: "",
                    color = if (isSystemInDarkTheme()) BlueRegular80 else BlueRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HeadlineXXS
                )
                SpacerXS()
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Both inner columns use weight 1f, so they split the row width equally:
                    // prediction on the left with start alignment, actual on the right with end
                    // alignment.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.stockpulse_ki_prevision),
                            style = TextXS,
                        )
                        SpacerSM()
                        // With no prediction price, only the percentage string is shown. Otherwise
                        // the text reads "price unit (pct)", for example price "12.5", unit "EUR"
                        // and pct "+3%" give "12.5 EUR (+3%)". The color falls back to 0.0 when
                        // performancePctValue is null.
                        Text(
                            text = if (title.predictionPrice.price.isNullOrEmpty()) title.predictionPrice.performancePct!!
                            else "${title.predictionPrice.price} ${title.predictionPrice.priceUnit} (${title.predictionPrice.performancePct})",
                            color = redOrGreenColor(
                                value = title.predictionPrice.performancePctValue ?: 0.0,
                                isSystemInDarkTheme()
                            ),
                            style = TextSM
                        )
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(R.string.stockpulse_ki_actual),
                            style = TextXS
                        )
                        SpacerSM()
                        // With no actual price yet, a waiting message is shown and the color is
                        // computed from 0.0. The numeric value is read only when a price string
                        // exists.
                        Text(
                            text = if (title.actualPrice.price.isNullOrEmpty()) stringResource(R.string.wait_for_price_data)
                            else "${title.actualPrice.price} ${title.actualPrice.priceUnit} (${title.actualPrice.performancePct})",
                            color = redOrGreenColor(
                                value = if (title.actualPrice.price.isNullOrEmpty()) 0.0 else title.actualPrice.performancePctValue!!,
                                isSystemInDarkTheme()
                            ),
                            style = TextSM
                        )
                    }
                }
                SpacerMD()
            }
        }
        // The light gray divider closes each item, so stacked items are visually separated.
        Divider(
            color = Color.LightGray,
            thickness = 1.dp
        )
    }
}

/**
 * Unlike the list row, this version has no click handling. Its leading and trailing spacers are
 * emitted into the caller's layout, around the row rather than inside it.
 */
@Composable
fun StockpulseKIFrontItem(
    title: Title
) {
    SpacerSM()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Logo
        WhiteCircularInstrumentLogo(
            logoUrl = title.product.urlLogoLarge ?: "",
            fallbackUrl = title.product.urlInstrumentTypeLogo,
            name = title.predictionPrice.name
        )
        // The text column sits to the right of the logo, and the row centers the two vertically.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    // Builds "label: pct" where only the percentage span is colored. For example,
                    // a value of -1.2 with pct "-1.2%" colors just "-1.2%" through
                    // redOrGreenColor, and a null value uses 0.0.
                    append(stringResource(R.string.stockpulse_ki_previsions))
                    append(": ")
                    withStyle(
                        style = SpanStyle(
                            color = redOrGreenColor(
                                value = title.predictionPrice.performancePctValue ?: 0.0,
                                isSystemInDarkTheme()
                            ),
                        )
                    ) {
                        append(title.predictionPrice.performancePct)
                    }
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextXSFrontCardTitle
            )
            // The second line repeats the prediction name in the smaller subtitle style, also
            // limited to one ellipsized line.
            Text(
                text = title.predictionPrice.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextXSFrontCardSubTitle
            )
        }
        // This spacer sits inside the row after the text column, adding space at its end.
        SpacerSM()
    }
    SpacerSM()
}
