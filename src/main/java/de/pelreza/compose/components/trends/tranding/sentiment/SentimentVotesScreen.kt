/*
 * Shows a sentiment top/flop card in three forms: a scrollable detail list and two compact
 * front-card listings. Each composable gets a SentimentVotesViewModel, collects the state stored
 * under card.id and calls model.load with card.detailApi and card.id. The wrapper composables
 * receive cardData.dataState, while the content lambdas read the tops and flops lists from
 * sentimentTopFlop. A missing result or list is treated as empty.
 */
package de.pelreza.compose.components.trends.tranding.sentiment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import de.pelreza.R
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.TrendsStreamFrontLabel
import de.pelreza.compose.components.WhiteCircularShadowedInstrumentLogo
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing1
import de.pelreza.compose.components.trends.TrendStreamFrontCardListing3
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.components.trends.TrendsStreamCardDisclaimerScreen
import de.pelreza.compose.components.trends.parsedColor
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.headlineXXS
import de.pelreza.model.trends.Card

@Composable
fun SentimentVotesScreen(card: Card, model: SentimentVotesViewModel = viewModel()) {
    // The state is looked up by card id, so this collection and the load calls must use the same
    // id for the screen to see the loaded data.
    val cardData by model.getState(card.id).collectAsState()
    // The key never changes, so the load starts once when this composable enters composition and
    // does not run again while it stays there.
    LaunchedEffect(true) { model.load(card.detailApi, card.id) }

    StreamCardDetailScreen(card, false, false) {
        // Reload repeats the same load call that runs on first composition.
        NetworkDataStateBox(cardData.dataState, onReload = { model.load(card.detailApi, card.id) }) {
            // Both lists are capped at three entries. A null result or list becomes empty, so that
            // section then shows only its title.
            val flops = cardData.sentimentTopFlop?.flops?.take(3) ?: emptyList()
            val tops = cardData.sentimentTopFlop?.tops?.take(3) ?: emptyList()

            LazyColumn(modifier = Modifier.padding(start = dist2x, end = dist2x)) {
                item {
                    TrendsDetailHeader(card = card)
                    SpacerDist(dist1x)
                }

                item {
                    TrendsStreamCardTitle(text = stringResource(R.string.trends_card_sentiment_tops))
                }

                itemsIndexed(tops) { index, top ->
                    Spacer(modifier = Modifier.height(dist2x))
                    SentimentVotingItem(sentiment = top, inverted = false)
                    Spacer(modifier = Modifier.height(dist2x))
                    // Dividers go only between rows: three tops give two dividers, and a single
                    // top gives none.
                    if (tops.lastIndex != index) Divider()
                }

                item {
                    TrendsStreamCardTitle(text = stringResource(R.string.trends_card_sentiment_flop))
                }

                itemsIndexed(flops) { index, flop ->
                    Spacer(modifier = Modifier.height(dist2x))
                    // Flop rows pass inverted = true, while top rows pass false.
                    SentimentVotingItem(sentiment = flop, inverted = true)
                    Spacer(modifier = Modifier.height(dist2x))
                    if (flops.lastIndex != index) Divider()
                }
                item {
                    TrendsStreamCardDisclaimerScreen(disclaimer = card.disclaimer)
                }
            }
        }
    }
}

@Composable
fun SentimentVotesFrontScreenListing1(card: Card, showBlur: () -> Unit) {
    val model: SentimentVotesViewModel = viewModel()
    val cardData by model.getState(card.id).collectAsState()
    LaunchedEffect(true) { model.load(card.detailApi, card.id) }

    TrendStreamFrontCardListing1(cardData.dataState) {
        val tops = cardData.sentimentTopFlop?.tops ?: emptyList()
        val flops =  cardData.sentimentTopFlop?.flops ?: emptyList()

        // Unlike the other two screens, this one uses the full uncapped lists. A null totalVotes
        // counts as 0, and on a tie the earliest entry wins, so a top beats a flop with equal
        // votes.
        val all = tops + flops
        val biggestVote = all.maxByOrNull { it.totalVotes ?: 0 }

        biggestVote?.let {
            // showBlur is called during composition only when some entry exists, and it is called
            // again on every recomposition.
            showBlur.invoke()
            // A missing name or logo URL becomes an empty string.
            val name = it.instrumentModel?.name ?: ""
            val color = card.parsedColor()
            val logoUrl = it.product.urlLogoLarge ?: ""
            WhiteCircularShadowedInstrumentLogo(
                logoUrl,
                it.product.urlInstrumentTypeLogo,
                name,
                backgroundColor = color,
                highlightColor = Color.White
            )
            SpacerSM()
            TrendsStreamFrontLabel(text = name)
        }
    }
}

@Composable
fun SentimentVotesFrontScreenListing3(card: Card, showBlur: () -> Unit) {
    val model: SentimentVotesViewModel = viewModel()
    val cardData by model.getState(card.id).collectAsState()
    LaunchedEffect(true) { model.load(card.detailApi, card.id) }

    TrendStreamFrontCardListing3(cardData.dataState) {
        val tops = cardData.sentimentTopFlop?.tops?.take(3) ?: emptyList()
        val flops =  cardData.sentimentTopFlop?.flops?.take(3) ?: emptyList()

        // Each entry is tagged true for top or false for flop, then sorted by votes from highest
        // down. For example, tops with 50 and 10 votes and a flop with 30 give 50 (top), 30
        // (flop), 10 (top). The sort is stable, so equal counts keep tops ahead of flops.
        val allSorted = (tops.map { Pair(it, true) } + flops.map { Pair(it, false) }).sortedByDescending { it.first.totalVotes }.take(3)

        allSorted.forEachIndexed { index, pair ->
            showBlur()
            val value = pair.first
            val isTop = pair.second
            // The fraction is scaled to percent and truncated, so 0.456 gives 45. A null
            // percentage gives 0.
            val percent = value.percentage?.let { it * 100 }?.toInt() ?: 0
            // Top rows get the positive-votes text and flop rows get the negative-votes text, both
            // filled in with the same percent.
            val label = if (isTop) stringResource(R.string.trends_card_sentiment_positive_votes_percent, percent) else stringResource(R.string.trends_card_sentiment_negative_votes_percent, percent)
            val name = value.instrumentModel?.name ?: ""

            SentimentVotesFrontItem(
                label,
                name,
                isTop,
                value.product.urlLogoLarge,
                value.product.urlInstrumentTypeLogo
            )
            // allSorted holds at most three rows, and every row but the last gets a divider below it.
            if (index < allSorted.lastIndex) Divider()
        }
    }
}

/**
 * Section heading in headlineXXS style, used above the tops and flops lists on the detail screen.
 */
@Composable
fun TrendsStreamCardTitle(text: String) {
    Text(text = text, style = headlineXXS)
}
