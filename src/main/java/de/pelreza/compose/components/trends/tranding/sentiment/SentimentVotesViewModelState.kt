/*
 * Holds the screen state for sentiment votes: the optional top/flop data and its network loading
 * state.
 */
package de.pelreza.compose.components.trends.tranding.sentiment

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO

/**
 * A default instance has no data and reports Loading.
 */
data class SentimentVotesViewModelState(
    val sentimentTopFlop: SentimentTopFlopDTO? = null,
    val dataState: NetworkDataState = NetworkDataState.Loading
)
