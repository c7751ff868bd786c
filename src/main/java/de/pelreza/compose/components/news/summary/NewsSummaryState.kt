package de.pelreza.compose.components.news.summary

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.news.NewsSummaryItem

/**
 * UI state of the news summaries: the loaded summaries and the state of their request.
 */
data class NewsSummaryState(
    val newsList: List<NewsSummaryItem> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
