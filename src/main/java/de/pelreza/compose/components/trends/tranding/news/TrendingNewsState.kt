/*
 * Holds one card's trending news items with their network state; a fresh instance starts with no
 * items and Loading.
 */
package de.pelreza.compose.components.trends.tranding.news

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.news.TrendingNewsModelItem

data class TrendingNewsState(
    val trendingNewsModel: List<TrendingNewsModelItem> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
