/*
 * Renders sentiment vote rows as two Compose components. SentimentVotingItem turns one fractional
 * percentage into two complementary labels and a green/red bar, and the inverted flag swaps which
 * side gets the share. A tap hands the instrument to ApiModelUtils.openIntent.
 * SentimentVotesFrontItem is a compact row of a logo and two single-line titles, and its title
 * colour also depends on an inverted flag. Both read the system dark-theme setting on each
 * composition to pick text colours.
 */
package de.pelreza.compose.components.trends.tranding.sentiment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.pelreza.R
import de.pelreza.compose.components.TwoValuesHorizontalBarChart
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist025x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.greenRegular
import de.pelreza.compose.theme.redRegular
import de.pelreza.compose.theme.textXSFrontCardSubTitle
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.util.redOrGreenColor
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopModel
import de.pelreza.utils.models.ApiModelUtils

import kotlin.math.ceil

/**
 * A composable function to display a sentiment voting item.
 *
 * @param modifier Modifier for the item.
 * @param sentiment The sentiment.
 * @param inverted Parameter to determine if the percentage values should be inverted.
 */
@Composable
fun SentimentVotingItem(
    modifier: Modifier = Modifier,
    sentiment: SentimentTopFlopModel,
    inverted: Boolean,
) {
    // The context is read here, during composition, because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier.fillMaxWidth().clickable {
            // With a null instrumentModel the whole column stays clickable, but a tap does
            // nothing.
            sentiment.instrumentModel?.let {
                ApiModelUtils.openIntent(context, it, true)
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing instrument name shows as an empty string, so the row layout is kept.
        Text(
            sentiment.instrumentModel?.name.orEmpty(),
            color = blueRegular,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.h6,
        )
        Spacer(
            Modifier.height(
                dist1x,
            ),
        )
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            Image(
                painterResource(R.drawable.outline_thumb_up_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(greenRegular),
            )
            // Left label: when not inverted it truncates p*100, so p=0.634 shows 63 %. When
            // inverted it shows the ceiling of the complement, 37 %. A null percentage counts as
            // 0, so the left side shows 0 % when not inverted and 100 % when inverted.
            Text(
                text =
                    if (inverted) {
                        "${ceil((1 - (sentiment.percentage?.toFloat() ?: 0f)) * 100).toInt()} %"
                    } else {
                        "${sentiment.percentage?.times(100)?.toInt() ?: 0} %"
                    },
                modifier = Modifier.width(60.dp),
                color = if (isSystemInDarkTheme()) Color.White else black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            // The bar gets the same fraction the left label shows. Green and red match the thumb
            // tints on each side. weight(1f) gives the bar whatever width is left beside the two
            // 60dp labels and the icons.
            TwoValuesHorizontalBarChart(
                Modifier.height(10.dp).weight(1f),
                if (inverted) {
                    (1f - (sentiment.percentage?.toFloat() ?: 0f))
                } else {
                    sentiment.percentage?.toFloat() ?: 0f
                },
                greenRegular,
                redRegular,
            )
            // Right label is the complement of the left one, with truncation on one side and a
            // ceiling on the other. So p=0.634 gives 63 % and 37 %, which add up to 100 instead of
            // 63 and 36.
            Text(
                text =
                    if (inverted) {
                        "${sentiment.percentage?.times(100)?.toInt() ?: 0} %"
                    } else {
                        "${ceil(100 * (1 - (sentiment.percentage?.toFloat() ?: 0f))).toInt()} %"
                    },
                modifier = Modifier.width(60.dp),
                color = if (isSystemInDarkTheme()) Color.White else black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
            Image(
                painterResource(R.drawable.outline_thumb_down_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(redRegular),
            )
        }

        // A small gap keeps the vote captions close under the bar row.
        Spacer(Modifier.height(dist025x))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The positive caption sits under the thumbs-up side whether or not inverted is set;
            // only the numbers move.
            Text(
                stringResource(R.string.trends_card_sentiment_positive_votes),
                color = if (isSystemInDarkTheme()) Color.White else black,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1,
            )
            // This weighted spacer takes the leftover width, so the positive and negative captions
            // sit at opposite ends.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.trends_card_sentiment_negative_votes),
                color = if (isSystemInDarkTheme()) Color.White else black,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * Compact variant without bar or percentages. It only shows a logo, a coloured title and a
 * subtitle, and has no click handling of its own.
 */
@Composable
fun SentimentVotesFrontItem(
    firstRowTitle: String,
    secondRowTitle: String,
    inverted: Boolean,
    logo: String?,
    logoInstrumentType: String,
) {
    // This SpacerSM sits outside the Row, so its spacing lands in whatever layout the caller
    // places this item in.
    SpacerSM()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null logo is passed as an empty string. secondRowTitle is also given to the logo
        // component alongside the instrument type.
        WhiteCircularInstrumentLogo(
            logo.orEmpty(),
            logoInstrumentType,
            secondRowTitle,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title colour comes from redOrGreenColor, driven by inverted and the dark-theme
            // flag. The title is clipped to one line with an ellipsis.
            Text(
                firstRowTitle,
                color = redOrGreenColor(inverted, isSystemInDarkTheme()),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textXSFrontCardTitle,
            )
            // The subtitle has no explicit colour, so its colour comes from
            // textXSFrontCardSubTitle.
            Text(
                secondRowTitle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textXSFrontCardSubTitle,
            )
        }
        // This trailing spacer sits inside the Row, after the text column.
        SpacerSM()
    }
    // Matches the leading SpacerSM so the item is padded evenly before and after.
    SpacerSM()
}
