/*
 * Renders the top-trades trend card in three forms: two compact front-card listings and a full
 * detail screen. All three read one TopTradesViewModel state, looked up by card.id and collected
 * as Compose state. Each entry composable asks the view model to load data from the card's
 * detailApi when it first enters composition, then redraws as dataState and mostTradedStocks
 * change. The front listings show either the leading stock with a colored logo or up to three
 * stocks through TopTradesFrontItem. The detail screen lists every stock through TopTradesItem,
 * which adds click tracking and navigation, and buy and sell percentages drive the colors,
 * captions and bar charts throughout.
 */
package de.pelreza.compose.components.trends.tranding.toptrades

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.TwoValuesHorizontalBarChart
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.greenRegular
import de.pelreza.compose.theme.redRegular
import de.pelreza.compose.theme.SpacerLG
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.util.buyOrSellColor
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.model.trends.Card
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.models.ApiModelUtils

/**
 * Front card that shows only the first stock of the loaded list, as a colored logo with its name
 * underneath.
 */
@Composable
fun TopTradesFrontScreenListing1(card: Card, showBlur: () -> Unit) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so composables
    // under the same owner share one TopTradesViewModel and tell cards apart only by card.id.
    val topTradesViewModel = viewModel<TopTradesViewModel>()
    val viewStates by topTradesViewModel.getState(card.id).collectAsState()
    // The constant key makes the load run once each time this composable enters composition, not
    // on every recomposition; a different card at the same position would not trigger a new load.
    LaunchedEffect(true) {
       topTradesViewModel.loadTopTrades(card.detailApi, card.id)
    }

    TrendStreamFrontCardListing1(dataState = viewStates.dataState,) {
        // With an empty list nothing is drawn inside the card and showBlur is not called.
        viewStates.mostTradedStocks.firstOrNull()?.let {
            // showBlur runs during composition, so it is invoked again on every recomposition
            // while a first stock exists.
            showBlur()

            // The color value is the buying share when buying dominates and the negated selling
            // share otherwise: 70/30 gives 70.0, 40/60 gives -60.0, and a 50/50 tie gives -50.0,
            // so ties count as selling.
            WhiteCircularShadowedInstrumentLogo(
                logoUrl = it.product.urlLogoLarge.orEmpty(),
                fallbackUrl = it.product.urlInstrumentTypeLogo,
                name = it.instrument?.name.orEmpty(),
                backgroundColor = redOrGreenColor(
                    value = (if (it.buyingPercentage  > it.sellingPercentage) it.buyingPercentage else -it.sellingPercentage).toDouble(),
                    isSystemInDarkTheme()
                ),
                highlightColor = Color.White
            )
            SpacerSM()
            // The label repeats the instrument name and is blank when the instrument is null.
            TrendsStreamFrontLabel(text = it.instrument?.name.orEmpty())
        }
    }

}
/**
 * Front card that shows up to three stocks in list order, each as a TopTradesFrontItem.
 */
@Composable
fun TopTradesFrontScreenListing3(card: Card,  showBlur : () -> Unit) {
    val topTradesViewModel = viewModel<TopTradesViewModel>()
    val viewStates by topTradesViewModel.getState(card.id).collectAsState()
    LaunchedEffect(true) {
        topTradesViewModel.loadTopTrades(card.detailApi, card.id)
    }

    TrendStreamFrontCardListing3(dataState = viewStates.dataState) {
        // take(3) caps the rows; a shorter list simply renders fewer rows, and showBlur is called
        // once per rendered row.
        viewStates.mostTradedStocks.take(3).forEachIndexed { index, item ->
            showBlur()
            TopTradesFrontItem(item)
            // The divider follows every row but the last, so the last row has none below it.
            if (index < minOf(2, viewStates.mostTradedStocks.lastIndex)) {
                Divider()
            }
        }
    }

}

/**
 * Detail screen listing every stock; the view model parameter defaults to the owner-scoped
 * instance but can be passed in by the caller.
 */
@Composable
fun TopTradesScreen(card: Card, topTradesViewModel: TopTradesViewModel = viewModel()) {
    val viewStates by topTradesViewModel.getState(card.id).collectAsState()

    LaunchedEffect(true) {
        topTradesViewModel.loadTopTrades(card.detailApi, card.id)
    }

    StreamCardDetailScreen(card) {
        // The reload handler repeats the same load call, and its result arrives through the same
        // getState(card.id) state collected above.
        NetworkDataStateBox(
            dataState = viewStates.dataState,
            onReload = {
                topTradesViewModel.loadTopTrades(card.detailApi, card.id)
            }
        ) {
            // One lazy list holds the header first, then the stock rows, then the disclaimer, all
            // with the same horizontal padding.
            LazyColumn(modifier = Modifier.padding(start = dist2x, end = dist2x)) {
                item {
                    TrendsDetailHeader(card)
                    SpacerSM()
                }
                // Rows are sorted ascending by actualPosition, so index is the position in that
                // sorted order, not in the original list.
                itemsIndexed(viewStates.mostTradedStocks.sortedBy{it.actualPosition}) { index, item ->
                    SpacerLG()
                    // isLast is true when positionsChange plus actualPosition reaches the list
                    // size: with 10 stocks, position 8 and change 2 give 10 >= 10, which is true;
                    // a null positionsChange gives false.
                    TopTradesItem(item,
                        trackingId= card.trackingId,
                        isLast = item.positionsChange?.let { it + item.actualPosition >= viewStates.mostTradedStocks.size } ?: false
                    )
                    SpacerLG()
                    // The sorted list has the same size as the original, so comparing against the
                    // original lastIndex still leaves only the final row without a divider; a
                    // single stock gets none.
                    if (viewStates.mostTradedStocks.lastIndex != index){
                        Divider()
                    }
                }
                item{
                    TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                }
            }
        }
    }
}

/**
 * One detail row: the instrument name, a buy-versus-sell bar with both percentages, and buy and
 * sell captions beneath.
 */
@Composable
fun TopTradesItem(mostTradedStock: MostTradedStockDTO, modifier: Modifier = Modifier, trackingId: String = "", isLast: Boolean = false) {
    val context = LocalContext.current
    // The whole column is the click target, so a tap anywhere on the row both tracks the click and
    // navigates.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The tracking event is sent before navigation, with the instrument identifier's
                // entityType and entityValue joined by a colon as its property.
                TealiumDataLayer
                    .buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(trackingId)
                    .eventPageElementName(TealiumEventAction.CLICK_FROM_CARD_DETAIL)
                    .eventProperty(
                        "${mostTradedStock.instrument?.identifier?.entityType}:${mostTradedStock.instrument?.identifier?.entityValue}"
                    ).track()
                // Navigation happens only when the instrument exists; the tracking event above is
                // sent either way.
                mostTradedStock.instrument?.let { ApiModelUtils.openIntent(context, it, true) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The weight plus the single-line ellipsis cuts long names short instead of letting
            // them widen the row.
            Text(
                text = mostTradedStock.instrument?.name.orEmpty(),
                modifier = Modifier.weight(1f),
                color = blueRegular,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
        }
        SpacerMD()
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            SpacerSM()
            // The left icon is tinted green for the buying side, matching the right icon tinted
            // red for selling.
            Image(
                painter = painterResource(de.pelreza.R.drawable.briefcase_arrow_left_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(greenRegular)
            )

            // The fixed 60dp width keeps the bar's start and end in the same place on every row,
            // whatever the digit count.
            Text(
                text = "${mostTradedStock.buyingPercentage}%",
                modifier = Modifier
                    .width(60.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // The fraction is buyingPercentage / 100F, so 70 becomes 0.7, drawn with a green bar
            // color over a red background.
            TwoValuesHorizontalBarChart(
                barColor = greenRegular,
                backgroundColor = redRegular,
                percentage = (mostTradedStock.buyingPercentage / 100F),
                modifier = Modifier
                    .height(10.dp)
                    .weight(1f)
            )

            Text(
                text = "${mostTradedStock.sellingPercentage}%",
                modifier = Modifier
                    .width(60.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            Image(
                painter = painterResource(de.pelreza.R.drawable.briefcase_arrow_left_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(redRegular)
            )
            SpacerSM()
        }
        SpacerXXS()
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(de.pelreza.R.string.trends_card_most_traded_stock_buying),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1
            )
            // The weighted spacer pushes the selling caption to the right edge, beneath the
            // selling percentage.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(de.pelreza.R.string.trends_card_most_traded_stock_selling),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1
            )
        }

        
    }
}

/**
 * Compact front row: a logo, then the dominant side's percentage and caption, and the instrument
 * name beneath.
 */
@Composable
fun TopTradesFrontItem(topTradesModel: MostTradedStockDTO){

        SpacerSM()
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            WhiteCircularInstrumentLogo(
                logoUrl = topTradesModel.product.urlLogoLarge.orEmpty(),
                fallbackUrl = topTradesModel.product.urlInstrumentTypeLogo,
                name = topTradesModel.instrument?.name.orEmpty(),
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The larger share wins and a tie goes to selling: 70/30 shows 70 with the buying
                // caption, and 50/50 shows 50 with the selling caption.
                val percent = if(topTradesModel.buyingPercentage > topTradesModel.sellingPercentage) topTradesModel.buyingPercentage else topTradesModel.sellingPercentage
                val action = if(topTradesModel.buyingPercentage > topTradesModel.sellingPercentage) stringResource(de.pelreza.R.string.trends_card_most_traded_stock_buying) else stringResource(de.pelreza.R.string.trends_card_most_traded_stock_selling)
                val text = buildAnnotatedString {
                    // The color comes from the same comparison as the number and caption, so all
                    // three always point to the same side.
                    withStyle(SpanStyle(color = buyOrSellColor(topTradesModel.buyingPercentage > topTradesModel.sellingPercentage, isSystemInDarkTheme()))) {
                        append("$percent%")
                        append(" ")
                        append(action)
                    }
                }
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textXSFrontCardTitle,
                )

                // The name line is blank when the instrument is null and is cut to one line with
                // an ellipsis.
                Text(
                    text = topTradesModel.instrument?.name.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textXSFrontCardSubTitle,

                )
            }
            SpacerSM()
        }
        SpacerSM()
}
