/*
 * Renders one watchlist position as a card. The header shows the price with its unit and, in
 * editable mode, a dropdown of actions. Tapping the card opens the position through ApiModelUtils,
 * but only when it has an identifier. The body always shows today's performance row. The
 * WKN/extributor chips, the profit/loss potential row, the date-added row and the comment card
 * need showDetails, and each of the last three also needs a non-empty source string.
 * formatSameDayTime formats the price timestamp for the extributor chip.
 */
package de.pelreza.compose.components.watchlist.position

import android.content.Context
import android.text.format.DateUtils

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.watchlist.WatchlistItemCard
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.redRegular
import de.pelreza.compose.theme.redRegularDm
import de.pelreza.compose.theme.textM
import de.pelreza.compose.theme.textXSBold
import de.pelreza.enums.WatchlistSetting
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.models.ApiModelUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun PositionCard(
    position: WatchlistPositionModel,
    showDetails: Boolean,
    watchlistSettings: WatchlistSetting,
    onMenuItemSelected: (PositionCardMenuItem, WatchlistPositionModel) -> Unit,
    onClickExpandPositionComment: (WatchlistPositionModel) -> Unit
) {
    // Read once during composition, because the onClick lambda runs outside composition where
    // LocalContext.current cannot be read. The same context also feeds the colour lookups and
    // formatSameDayTime.
    val context = LocalContext.current

    WatchlistItemCard(
        position.name, actions = {
            SpacerXXS()
            Text(
                text = stringResource(R.string.position_exchange_value, stringResource(R.string.concat_strings, position.price, position.priceUnitShort)),
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .padding(end = dist05x, bottom = 1.dp),
                style = textXSBold
            )

            if (watchlistSettings.mode == WatchlistSetting.Mode.EDITABLE) {
                // DETAILS is filtered out, so the menu offers every other entry. DELETE is drawn
                // in red, using a separate shade in dark theme. Every other item gets null,
                // leaving its colour to IconButtonDropDownMenu.
                IconButtonDropDownMenu(
                    items = PositionCardMenuItem.entries.filter { it != PositionCardMenuItem.DETAILS },
                    textForItem = { stringResource(id = it.stringResId) },
                    textColorForItem = { if (it == PositionCardMenuItem.DELETE) (if (isSystemInDarkTheme()) redRegularDm else redRegular) else null },
                    onItemSelected = { onMenuItemSelected(it, position) }
                )
            } else {
                // Outside editable mode a spacer is shown instead of the menu.
                SpacerMD()
            }
        }, onClick = {
            position.identifier?.apply {
                // Inside apply, this is the non-null identifier. A position without an identifier
                // makes the click do nothing.
                ApiModelUtils.openIntent(context, this, position.codeMarket)
            }
        }
    ) {
        if (showDetails) {
            WrappingTagsRow {
                Chip(
                    message = stringResource(
                        R.string.wkn_text,
                        position.wkn
                    )
                )

                // The chip appears only when extributor is non-null. If datetimePriceValue is
                // null, formatSameDayTime returns an empty string, so the chip contains just the
                // extributor joined with nothing.
                position.extributor?.let {
                    Chip(
                        message = stringResource(
                            R.string.concat_strings, it, formatSameDayTime(context, position.datetimePriceValue)
                        )
                    )
                }
            }

            SpacerSM()
        }

        // The label and percent columns swap weights, and the absolute column always has 1.5, so
        // the weights sum to 4.5 in both modes. With details the label gets 2/4.5 of the width and
        // the percent 1/4.5. Without details the label gets 1/4.5 and the percent 2/4.5. Every row
        // uses these same weights so the columns line up.
        val performWeight: Float = if (showDetails) 2f else 1f
        val amountWeight: Float = if (showDetails) 1f else 2f

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.position_current_performance_today),
                style = textM,
                modifier = Modifier
                    .weight(performWeight)
            )
            // The text is a preformatted string, while the colour comes from ColorUtils.getColor
            // applied to the matching numeric value.
            Text(
                text = position.performancePct,
                color = Color(ColorUtils.getColor(position.performancePctValue, context)),
                style = textM,
                modifier = Modifier
                    .weight(amountWeight)
            )
            Text(
                text = position.performanceAbs,
                style = textM,
                color = Color(
                    ColorUtils.getColor(
                        position.performanceAbsValue,
                        context
                    )
                ),
                textAlign = TextAlign.End,
                modifier = Modifier
                    .weight(1.5f)
            )
        }

        // Skipped when the potential percent string is empty, even if the details view is on.
        if (position.profitLossPotentialPct.isNotEmpty() && showDetails) {
            SpacerXS()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.watchlist_position_performance),
                    style = textM,
                    modifier = Modifier
                        .weight(performWeight)
                )
                Text(
                    text = position.profitLossPotentialPct,
                    color = Color(
                        ColorUtils.getColor(
                            position.profitLossPotentialPctValue,
                            context
                        )
                    ),
                    style = textM,
                    modifier = Modifier
                        .weight(amountWeight)
                )
                Text(
                    text = position.profitLossPotentialAbs,
                    style = textM,
                    color = Color(
                        ColorUtils.getColor(
                            position.profitLossPotentialAbsValue,
                            context
                        )
                    ),
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .weight(1.5f)
                )
            }
        }

        // Shown only in the details view and when the buy date string is non-empty.
        if (position.datetimeBuy.isNotEmpty() && showDetails) {
            SpacerXS()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.watchlist_position_added_date),
                    style = textM,
                    modifier = Modifier
                        .weight(performWeight)
                )
                // The spacer fills the percent column, so the date lands in the absolute-value
                // column and aligns with the rows above.
                Spacer(Modifier.weight(amountWeight))
                Text(
                    text = position.datetimeBuy,
                    textAlign = TextAlign.End,
                    style = textM,
                    modifier = Modifier
                        .weight(1.5f)
                )
            }
        }

        if (position.comment.isNotEmpty() && showDetails) {
            SpacerSM()
            // The comment card gets the callback so it can ask the caller to expand the comment.
            PositionCommentCard(position, onClickExpandPositionComment)
        }
    }
}

/**
 * Treats date as epoch milliseconds, since that is what Date(Long) expects, and formats it in the
 * default locale and time zone. A null date returns an empty string. A time on the current day is
 * shown as HH:mm wrapped in the R.string.hour text. Any other day is shown as dd.M.yyyy, so the
 * day is zero-padded but the month is not.
 */
fun formatSameDayTime(context: Context, date: Long?): String {
    date ?: return ""

    return if (DateUtils.isToday(date)) {
        // Only time if it's today
        context.getString(R.string.hour, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(date)))
    } else {
        SimpleDateFormat("dd.M.yyyy", Locale.getDefault()).format(Date(date))
    }
}
