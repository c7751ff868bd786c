/*
 * Fetches watchlist or expert articles for a depot and publishes them as a WatchlistNewsState
 * flow. The public setters write request and filter inputs to the shared WatchlistNewsParams
 * object, and reloadData reads them on each fetch. Stored sorting and title filtering are
 * reapplied to every response and can also be applied locally without a new request.
 */
package de.pelreza.compose.components.watchlist.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.fragment.watchlist.WatchlistNewsFragment.NewsOrder
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.resources.Configuration
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.sorting.sortBy

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await

import java.io.IOException

class WatchlistNewsViewModel(
    private val context: F100Application,
) : ViewModel() {

    /**
     * Matches when the kicker contains the stored title as a case-sensitive substring. With no
     * title set, nothing matches.
     */
    private val filterByNewsTitlePredicate: (ArticleTeaserModel) -> Boolean = {
        WatchlistNewsParams.newsTitle?.let { title ->
            it.kicker.contains(title)
        } ?: false
    }

    private val watchlistApi =
        ApiServiceBuilder.service(WatchlistService::class.java)
    private val _state = MutableStateFlow(WatchlistNewsState())
    /**
     * Holds the running fetch so the next reload can cancel it, and only the latest request
     * publishes state.
     */
    private var reloadJob: Job? = null
    val state = _state.asStateFlow()

    fun loadWatchlistNews(idDepot: String, idExpertProfile: String?) {
        WatchlistNewsParams.idDepot = idDepot
        WatchlistNewsParams.idExpertProfile = idExpertProfile

        reloadData()
    }

    fun filterByLanguage(lang: String?, reload: Boolean = true) {
        if (lang == null) {
            // A null language means all allowed languages joined with commas, so de and en give
            // "de,en". It stays null if the configuration returns none.
            WatchlistNewsParams.lang =
                Configuration.getAllowedNewsLanguages()?.joinToString(",") { it.lang }
        } else {
            WatchlistNewsParams.lang = lang
        }

        // Passing reload = false only stores the language, for example before loadWatchlistNews
        // starts the fetch.
        if (reload) {
            reloadData()
        }
    }

    fun filterByNewsTitle(newsTitle: String?) {
        WatchlistNewsParams.newsTitle = newsTitle

        // Starts from the full fetched list rather than the current filteredNews, so changing or
        // clearing the title brings back articles an earlier filter hid. The stored sorting is
        // reapplied first.
        val sortedNews = _state.value.news.articleTeaserList.run {
            WatchlistNewsParams.sorting?.let { sortBy(it) } ?: this
        }

        if (newsTitle == null) {
            _state.value = _state.value.copy(
                filteredNews = sortedNews
            )
        } else {
            _state.value = _state.value.copy(
                filteredNews = sortedNews.filter {
                    filterByNewsTitlePredicate(it)
                }
            )
        }
    }

    fun sortBy(sorting: NewsOrder) {
        WatchlistNewsParams.sorting = sorting

        // Sorts only the subset currently shown. The stored order is reused by later filters and
        // reloads.
        _state.value =
            _state.value.copy(
                filteredNews = _state.value.filteredNews.sortBy(sorting)
            )
    }

    fun reloadData() {
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            // A non-null connectivity result is published as the whole state, and no request is
            // made.
            checkConnectivity(context)?.run {
                _state.value = WatchlistNewsState(dataState = this)
                return@launch
            }

            // Replacing the state drops the previously loaded lists while the request runs.
            _state.value =
                WatchlistNewsState(dataState = NetworkDataState.Loading)

            // An expert profile id selects the experts endpoint. Otherwise the watchlist articles
            // endpoint is queried for the depot.
            val response = try { WatchlistNewsParams.idExpertProfile?.let {
                watchlistApi.expertsArticles(
                    it,
                    WatchlistNewsParams.idDepot,
                    WatchlistNewsParams.lang
                ).await()
            } ?: watchlistApi.articles(
                "WATCHLIST",
                WatchlistNewsParams.idDepot,
                WatchlistNewsParams.lang
            ).await() } catch (e: IOException) {
                // An IOException becomes an Error with code 0 and the exception message.
                _state.value =
                    WatchlistNewsState(dataState = NetworkDataState.Error(ApiError(0, e.message.orEmpty(), HttpError)))
                return@launch
            }

            if (response.isSuccessful) {
                // A missing body counts as an empty list, which gives the Empty state.
                val newsList = response.body() ?: ArticleTeaserListWrapperModel()

                val filteredNews = newsList.articleTeaserList
                    .run {
                        WatchlistNewsParams.sorting?.let {
                            sortBy(it)
                        } ?: this
                    }
                    .run {
                        WatchlistNewsParams.newsTitle?.let {
                            filter {
                                filterByNewsTitlePredicate(it)
                            }
                        } ?: this
                    }

                // Empty versus Success is judged on the full list, so a title filter that hides
                // every article still yields Success with an empty filteredNews.
                _state.value =
                    WatchlistNewsState(
                        filteredNews = filteredNews,
                        news = newsList,
                        dataState = if (newsList.articleTeaserList.isEmpty()) NetworkDataState.Empty else NetworkDataState.Success
                    )
            } else {
                // A non-success response keeps its HTTP code and error body text in the Error
                // state.
                _state.value =
                    WatchlistNewsState(dataState = NetworkDataState.Error(ApiError(response.code(), response.errorBody()?.string().orEmpty(),
                        HttpError)))
            }
        }
    }

    // Request and filter parameters shared by all instances of this view model
    object WatchlistNewsParams {
        var idDepot: String? = null
        var idExpertProfile: String? = null

        var sorting: NewsOrder? = null
        /**
         * Starts as all allowed languages, read when the object is first accessed.
         */
        var lang: String? =
            Configuration.getAllowedNewsLanguages()?.joinToString(",") { it.lang }
        var newsTitle: String? = null
    }
}
