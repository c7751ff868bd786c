/*
 * Renders one watchlist position as a card with its name, current price and info chips, followed
 * by up to two limit sections: upper in green and lower in red. LimitCard hands the outer frame,
 * the header actions slot and click handling to WatchlistItemCard, and passes menu picks back to
 * the caller together with the position. A section appears only when its alerting string is not
 * blank. The limit's isUpperLimit or isLowerLimit flag then switches the background, the value
 * colour, the labels and the bar fill. getTime builds the time text shown for a reached limit.
 */
package de.pelreza.compose.components.watchlist.limit

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.components.TwoValuesHorizontalBarChart
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.theme.greenRegular
import de.pelreza.compose.theme.greenRegular15
import de.pelreza.compose.theme.greenRegularDm
import de.pelreza.compose.theme.greenRegularTransparent17
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.redRegular
import de.pelreza.compose.theme.redRegular15
import de.pelreza.compose.theme.redRegularDm
import de.pelreza.compose.theme.redRegularTransparent17
import de.pelreza.compose.theme.textM
import de.pelreza.compose.theme.textXSBold
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.models.ApiModelUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Draws the card for one position. Only watchlistSettings.mode is read, to decide whether the menu
 * is shown. Menu picks reach onMenuItemSelected together with this same position object. The
 * composable also writes the two percentage value fields of position while it composes, so the
 * caller's model object changes.
 */
@ExperimentalMaterialApi
@Composable
fun LimitCard(
    position: WatchlistPositionModel,
    watchlistSettings: WatchlistSetting,
    onMenuItemSelected: (LimitCardMenuItem, WatchlistPositionModel) -> Unit,
) {
    // Read here in composable scope because LocalContext.current cannot be read inside the plain
    // onClick lambda. The same context is also handed to getTime.
    val context = LocalContext.current

    // The actions slot renders the current price, built as price plus unit inside
    // position_exchange_value, and may add a dropdown menu. The trailing lambda is the card body.
    WatchlistItemCard(
        title = position.name,
        actions = {
            SpacerXXS()

            Text(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dist05x,
                        bottom = 1.dp
                    ),
                text = stringResource(
                    R.string.position_exchange_value,
                    stringResource(
                        R.string.concat_strings,
                        position.price,
                        position.priceUnitShort
                    )
                ),
                style = textXSBold,
            )

            if (watchlistSettings.mode == WatchlistSetting.Mode.EDITABLE) {
                // Only in EDITABLE mode. LimitCardMenuItem.entries lists every enum constant in
                // declaration order, and each one is labelled by its own stringResId.
                IconButtonDropDownMenu<LimitCardMenuItem>(
                    items = LimitCardMenuItem.entries,
                    textForItem = {
                        stringResource(id = it.stringResId)
                    },
                    onItemSelected = { onMenuItemSelected(it, position) },
                )
            }
        },
        onClick = {
            if (position.identifier != null) {
                // Reached only when identifier is non-null, so a position without one does nothing
                // on click. codeMarket is passed on unchanged.
                ApiModelUtils.openIntent(context, position.identifier, position.codeMarket)
            }
        },
    ) {
        // The WKN and price chips always appear. The extributor chip is added only when that field
        // is non-null.
        WrappingTagsRow {
            Chip(
                message = stringResource(R.string.wkn_text, position.wkn)
            )
            Chip(
                message = stringResource(
                    R.string.actual_price, position.price,
                    position.priceUnitShort
                )
            )
            position.extributor?.let { Chip(message = it) }
        }

        // The upper section is drawn only when upperPriceAlerting has non-blank text. Its visible
        // state is driven by limit.isUpperLimit, not by the alerting text.
        if (!position.upperPriceAlerting.isBlank()) {
            Column(
                modifier = when {
                    // Branch order matters: the dark-theme case must come first, because the plain
                    // isUpperLimit branch would match in dark theme too. Only the light-theme
                    // reached case gets the extra top padding.
                    position.limit.isUpperLimit && isSystemInDarkTheme() -> {
                        Modifier.background(greenRegularTransparent17)
                    }
                    position.limit.isUpperLimit -> {
                        Modifier
                            .background(greenRegular15)
                            .padding(top = dist25x)
                    }
                    else -> Modifier
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SpacerSM()

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The left column holds the fixed headline. SpaceBetween pushes the value
                        // column to the right edge.
                        Text(stringResource(R.string.headline_upper_limit), style = textM)
                    }
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A reached upper limit shows the limit price with the position's unit in
                        // theme-dependent green. Otherwise the raw upperPriceAlerting text is
                        // shown uncoloured.
                        when {
                            position.limit.isUpperLimit ->
                                Text(
                                    stringResource(
                                        R.string.concat_strings,
                                        position.limit.price,
                                        position.priceUnitShort
                                    ), style = textM,
                                    color = (if (isSystemInDarkTheme()) greenRegularDm else greenRegular)
                                )
                            else -> Text(position.upperPriceAlerting, style = textM)
                        }
                    }
                }

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label switches between "reached above" wording and the distance
                        // label. It pairs with the value chosen in the right column below.
                        val text = when {
                            position.limit.isUpperLimit -> stringResource(R.string.reached_above)
                            else -> stringResource(R.string.distance_from_limit)
                        }
                        Text(text, style = textM)
                    }
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = when {
                            // When reached, this shows when the limit was hit (see getTime).
                            // Otherwise it shows the preformatted differenceUpperLimitPct string,
                            // not the numeric value used for the bar.
                            position.limit.isUpperLimit -> getTime(position, context)
                            else -> position.differenceUpperLimitPct
                        }

                        Text(text, style = textM)
                    }
                }

                SpacerSM()

                // Runs on every recomposition and writes into the model. A value of exactly 0.0
                // becomes 100.0, which makes the bar formula below give (100 - 100) / 100 = 0.
                if (position.differenceUpperLimitPctValue == 0.0) {
                    position.differenceUpperLimitPctValue = 100.0
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the 4 dp bar fill the row width. A reached limit passes the
                    // constant 100f. Otherwise the value comes from the formula below.
                    TwoValuesHorizontalBarChart(
                        modifier = Modifier
                            .height(4.dp)
                            .weight(1f),
                        percentage = if (position.limit.isUpperLimit) {
                            100f
                        } else {
                            // The fill is (100 - differenceUpperLimitPctValue) / 100. For example,
                            // a difference of 20 gives 0.8 and a difference of 5 gives 0.95.
                            val denominator = 100.0
                            (
                                (denominator - position.differenceUpperLimitPctValue) /
                                    denominator
                                ).toFloat()
                        },
                        barColor = if (isSystemInDarkTheme()) greenRegularDm else greenRegular,
                        backgroundColor = grey10
                    )
                }
            }
        }

        // The gap between sections is added only when both sections are drawn. With only one
        // section the card gets no extra space here.
        if (position.upperPriceAlerting.isNotBlank() && position.lowerPriceAlerting.isNotBlank()) {
            SpacerSM()
        }

        // The lower section mirrors the upper one with red colours and limit.isLowerLimit as its
        // flag. Unlike the upper section, its light-theme reached background gets no top padding.
        if (!position.lowerPriceAlerting.isBlank()) {
            Column(
                modifier = when {
                    // The dark-theme check comes first, as in the upper section, so dark theme
                    // uses the transparent red.
                    position.limit.isLowerLimit && isSystemInDarkTheme() -> {
                        Modifier.background(redRegularTransparent17)
                    }
                    position.limit.isLowerLimit -> {
                        Modifier.background(redRegular15)
                    }
                    else -> Modifier
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SpacerSM()

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(stringResource(R.string.headline_lower_limit), style = textM)
                    }
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        when {
                            // A reached lower limit shows the limit price with the unit in
                            // theme-dependent red. Otherwise the lowerPriceAlerting text is shown
                            // as is.
                            position.limit.isLowerLimit -> Text(
                                stringResource(
                                    R.string.concat_strings,
                                    position.limit.price,
                                    position.priceUnitShort
                                ),
                                style = textM,
                                color = (if (isSystemInDarkTheme()) redRegularDm else redRegular)
                            )
                            else -> Text(position.lowerPriceAlerting, style = textM)
                        }
                    }
                }

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = when {
                            // The "reached below" label appears only for a reached lower limit.
                            // Otherwise the same distance label as the upper section is used.
                            position.limit.isLowerLimit -> stringResource(R.string.reached_below)
                            else -> stringResource(R.string.distance_from_limit)
                        }
                        Text(text, style = textM)
                    }
                    Column(
                        Modifier
                            .wrapContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val text = when {
                            // Same time text as the upper section when reached. Otherwise the
                            // preformatted differenceLowerLimitPct string is shown.
                            position.limit.isLowerLimit -> getTime(position, context)
                            else -> position.differenceLowerLimitPct
                        }
                        Text(text, style = textM)
                    }
                }

                SpacerSM()

                // The lower difference is handled as a negative number. A stored 0.0 is
                // overwritten with -100.0, which gives (100 + -100) / 100 = 0 below.
                if (position.differenceLowerLimitPctValue == 0.0) {
                    position.differenceLowerLimitPctValue = -100.0
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TwoValuesHorizontalBarChart(
                        modifier = Modifier
                            .height(4.dp)
                            .weight(1f),
                        percentage = if (position.limit.isLowerLimit) {
                            100f
                        } else {
                            // The fill is (100 + differenceLowerLimitPctValue) / 100. For example,
                            // -25 gives 0.75 and -3 gives 0.97. As in the upper bar, a reached
                            // limit passes 100f instead.
                            val nominator = 100.0
                            ((nominator +
                                position.differenceLowerLimitPctValue) /
                                nominator
                                ).toFloat()

                        },
                        barColor = if (isSystemInDarkTheme()) redRegularDm else redRegular,
                        backgroundColor = grey10
                    )
                }
            }
        }
        // Always added at the end of the body, even when neither limit section is drawn.
        SpacerSM()
    }
}

/**
 * Returns the text for when the limit was reached. limit.timestamp is passed to DateUtils.isToday
 * and Date(long), so it is read as epoch milliseconds. A timestamp from today becomes a time of
 * day. Any other day falls back to the model's own datetime string.
 */
private fun getTime(watchlist: WatchlistPositionModel, context: Context): String =
    if (DateUtils.isToday(watchlist.limit.timestamp)) {
        // "HH" is the 24-hour hour (00 to 23), so no AM/PM marker is needed. The formatter uses
        // the default locale and time zone.
        val formatter = SimpleDateFormat("HH:mm")
        // The formatted hours and minutes fill the placeholder of R.string.today_hour.
        context.getString(
            R.string.today_hour,
            formatter.format(Date(watchlist.limit.timestamp))
        )
    } else {
        // Returned as stored, with no reformatting or locale handling here.
        watchlist.limit.datetime
    }
