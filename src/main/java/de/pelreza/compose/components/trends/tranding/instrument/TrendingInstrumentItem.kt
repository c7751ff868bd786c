/*
 * Renders a trending-instrument entry in two forms: a full-width clickable entry for a detail
 * list, and a compact logo-plus-text row for a front card. Both build their kicker text with
 * trendingTrackActionLabels from the item's action and total, and both show the price name.
 * Tapping the detail entry first sends a Tealium event tagged with cardTrackingId and the entity
 * type and value, then opens the instrument through ApiModelUtils.openIntent. Both functions take
 * all their data from the passed TrendingInstrumentModelItem.
 */
package de.pelreza.compose.components.trends.tranding.instrument

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.compose.components.TrendingInstrumentItemKicker
import de.pelreza.compose.components.TrendingInstrumentItemTitle
import de.pelreza.compose.components.TrendingInstrumentPerformanceFooter
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.components.trends.trendingTrackActionLabels
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.model.trends.trending.instrument.TrendingInstrumentModelItem
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.models.ApiModelUtils

/**
 * Detail-list entry: a top spacer, a text column holding the kicker, title and price footer, and a
 * closing divider, with the whole outer column clickable.
 */
@Suppress("LongMethod")
@Composable
fun TrendingInstrumentItem(
    trendingInstrumentItem: TrendingInstrumentModelItem, cardTrackingId: String
) {
    // The context is read once during composition because a CompositionLocal cannot be read inside
    // the non-composable click lambda, which captures it along with the label helper call.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable {
                // The event is tracked before the intent is opened, and its property joins entity
                // type and value with a colon, so type A and value 42 give "A:42".
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(cardTrackingId)
                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                    .eventProperty(
                        trendingInstrumentItem.identifier.entityType  + ':' + trendingInstrumentItem.identifier.entityValue
                    ).track()
                // The price name goes to openIntent unchanged, alongside the entity value and
                // type.
                ApiModelUtils.openIntent(
                    context, trendingInstrumentItem.identifier.entityValue, trendingInstrumentItem.identifier.entityType, trendingInstrumentItem.price.name
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dist2x))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The kicker combines the action type with the total count, and the helper needs
                // the context.
                TrendingInstrumentItemKicker(trendingTrackActionLabels(context = context, type = trendingInstrumentItem.action, count = trendingInstrumentItem.total))
                Spacer(modifier = Modifier.height(dist1x))
                // If the name is null, the title shows an empty string.
                TrendingInstrumentItemTitle(trendingInstrumentItem.price.name ?: "")
                Spacer(modifier = Modifier.height(dist1x))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The footer text joins price and unit with a space, so 12.5 and EUR give
                    // "12.5 EUR". The color comes from wrapping performancePctValue in Performance
                    // and mapping it to a discrete color resource, while the shown percentage
                    // comes separately from performancePct.
                    TrendingInstrumentPerformanceFooter(
                        text = trendingInstrumentItem.price.price + " " + trendingInstrumentItem.price.priceUnit,
                        performance = trendingInstrumentItem.price.performancePct,
                        color = colorResource(
                            id = ColorUtils.getDiscretePerformanceColorResId(
                                Performance(trendingInstrumentItem.price.performancePctValue)
                            )
                        ),
                        modifier = Modifier
                    )
                }
                Spacer(modifier = Modifier.height(dist2x))
            }
        }
        // A 1dp light-gray line separates this entry from the next one.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}

/**
 * Front-card variant with no click handling or tracking, padded above and below by SpacerSM.
 */
@Composable
fun TrendingInstrumentFrontItem(trendingInstrument: TrendingInstrumentModelItem) {
    val context = LocalContext.current
    SpacerSM()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The large logo URL falls back to an empty string when it is null, while the type logo
        // and name are passed as they are.
        WhiteCircularInstrumentLogo(
            trendingInstrument.product.urlLogoLarge ?: "", trendingInstrument.product.urlInstrumentTypeLogo, trendingInstrument.price.name
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each text is limited to one line with an ellipsis, so a long label cannot make the
            // row taller.
            Text(
                text = trendingTrackActionLabels(context = context, type = trendingInstrument.action, count = trendingInstrument.total),
                style = textXSFrontCardTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = trendingInstrument.price.name,
                style = textXSFrontCardSubTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        SpacerSM()
    }
    SpacerSM()
}
