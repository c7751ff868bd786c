/*
 * Holds the watchlist news screen state: the whole fetched article wrapper, the sorted and
 * title-filtered subset shown, and the network status, which starts as Loading.
 */
package de.pelreza.compose.components.watchlist.news

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel

data class WatchlistNewsState(
    val filteredNews: List<ArticleTeaserModel> = emptyList(),
    val news: ArticleTeaserListWrapperModel = ArticleTeaserListWrapperModel(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
