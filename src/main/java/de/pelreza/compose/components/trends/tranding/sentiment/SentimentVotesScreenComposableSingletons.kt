/*
 * Defines the two heading rows, tops and flops, that a lazy sentiment-votes list can place as
 * items. Both use the h6 style, with the size and weight set explicitly, and are white in dark
 * theme and black otherwise. As top-level values, each lambda is created once and shared by every
 * list that uses it.
 */
package de.pelreza.compose.components.trends.tranding.sentiment

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import de.pelreza.R
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.dist1x

/**
 * The fontSize and fontWeight arguments override the values from the h6 style.
 */
internal val topsHeading: @Composable LazyItemScope.() -> Unit = {
    val trendsCardSentimentTops = stringResource(id = R.string.trends_card_sentiment_tops)
    Text(
        text = trendsCardSentimentTops,
        color = if (isSystemInDarkTheme()) Color.White else black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.h6,
    )
}

/**
 * Matches topsHeading except for a leading spacer of dist1x height above the text.
 */
internal val flopsHeading: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dist1x))
    val trendsCardSentimentFlops = stringResource(id = R.string.trends_card_sentiment_flops)
    Text(
        text = trendsCardSentimentFlops,
        color = if (isSystemInDarkTheme()) Color.White else black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.h6,
    )
}
