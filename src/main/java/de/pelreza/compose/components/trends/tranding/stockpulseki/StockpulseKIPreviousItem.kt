/*
 * Renders one tappable entry for an earlier stock prediction. It shows the entity name, the
 * predicted price beside the closing price, each tinted by its own performance value, and two
 * icons for the trend and the prediction result. A tap first sends a tracking event tagged with
 * the card's tracking id and then opens the entity through ApiModelUtils.openIntent. Everything
 * sits in one full-width Column that ends in a thin light grey divider, so entries placed one
 * after another read as a separated list.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.blueRegular80
import de.pelreza.compose.theme.headlineXXS
import de.pelreza.compose.theme.textSM
import de.pelreza.compose.theme.textXS
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.compose.util.stockpulseKITrendIconColor
import de.pelreza.model.trends.trending.stockpulseki.Title
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

@Composable
fun StockpulseKIYesterdayItem(title: Title, cardTrackingId: String) {
    // The context is read here during composition because LocalContext.current is a composable
    // getter. It cannot be called inside the non-composable clickable lambda that needs it.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The tracking event is built and sent before navigation starts. Its property
                // joins entity type and value with a colon; for example, type "stock" and value
                // "123" give "stock:123".
                TealiumDataLayer
                    .buildEvent(interactionMode = InteractionMode.INTERACTIVE)
                    .eventCategory(cardTrackingId)
                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                    .eventProperty(
                        "${title.identifier.entityType}:${title.identifier.entityValue}",
                    ).track()
                // The entity value and type pick the target to open. The label passed along is the
                // actual price's name, not the prediction price's name shown in the header.
                ApiModelUtils.openIntent(context, title.identifier.entityValue, title.identifier.entityType, title.actualPrice.name)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerMD()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name falls back to an empty string, so Text always receives a value. Long
                // names are cut to one line with an ellipsis.
                val name = title.predictionPrice.name ?: ""
                Text(
                    text = name,
                    color = if (isSystemInDarkTheme()) blueRegular80 else blueRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = headlineXXS,
                )

                SpacerXS()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This column and the closing-price column both have weight 1f, so they split
                    // the row's width evenly. The prediction is aligned to the start and the
                    // closing price to the end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.stockpulse_ki_prevision),
                            style = textXS,
                        )
                        SpacerSM()
                        // The text has the form "price unit (percent)", for example 12.5, EUR and
                        // +1.2% give "12.5 EUR (+1.2%)". The colour comes from redOrGreenColor,
                        // using the numeric performance value as a Double together with the
                        // dark-theme flag.
                        Text(
                            text = "${title.predictionPrice.price} ${title.predictionPrice.priceUnit} (${title.predictionPrice.performancePct})",
                            color = redOrGreenColor(title.predictionPrice.performancePctValue.toDouble(), isSystemInDarkTheme()),
                            style = textSM,
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        Text(
                            text = stringResource(id = R.string.stockpulse_ki_closed),
                            style = textXS,
                        )
                        SpacerSM()
                        // This uses the same format and colour rule as the prediction, applied to
                        // the closing price, so the two values can be compared side by side.
                        Text(
                            text = "${title.closingPrice.price} ${title.closingPrice.priceUnit} (${title.closingPrice.performancePct})",
                            color = redOrGreenColor(title.closingPrice.performancePctValue.toDouble(), isSystemInDarkTheme()),
                            style = textSM,
                        )
                    }
                }

                SpacerMD()
                Text(text = stringResource(id = R.string.stockpulse_ki_prevision_accuracy), style = textXS)
                SpacerSM()
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    SpacerSM()
                    Text(text = stringResource(id = R.string.stockpulse_ki_trend), style = textXS)
                    SpacerSM()
                    // stockpulseKITrendIconColor turns a value into a drawable resource id. The
                    // same mapping is used for the trend here and for the prediction result below.
                    Image(
                        painter = painterResource(id = stockpulseKITrendIconColor(title.trend)),
                        contentDescription = "",
                    )
                    // Because this spacer is weighted, the Row takes the available width, and the
                    // spacer fills what is left. That pushes the accuracy label and its icon to
                    // the far end.
                    Spacer(Modifier.weight(1f))
                    Text(text = stringResource(id = R.string.stockpulse_ki_accuracy), style = textXS)
                    SpacerSM()
                    Image(
                        painter = painterResource(id = stockpulseKITrendIconColor(title.predictionResult)),
                        contentDescription = "",
                    )
                    SpacerSM()
                }

                SpacerMD()
            }
        }
        // The divider is drawn inside the clickable Column, so it belongs to this entry and
        // separates it from the next one.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}
