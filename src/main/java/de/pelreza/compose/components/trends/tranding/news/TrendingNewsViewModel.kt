/*
 * Loads trending news detail for a card and publishes it as one state flow per card id, which the
 * screen reads through getState. Each load first checks connectivity, then sets Loading, then
 * calls the repository and maps the HTTP response to Empty, Success or Error. Every update
 * replaces the card's whole state, so items shown earlier are cleared as soon as a reload starts
 * or fails. Empty or failed responses also raise the hide-share flag.
 */
package de.pelreza.compose.components.trends.tranding.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrendingNewsViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo,
) : ViewModel() {
    /**
     * One state per card id, each starting from a default TrendingNewsState, so cards load
     * independently.
     */
    private val _trendingNewsState = MutableStateFlowMap(TrendingNewsState())

    /**
     * Set to true when a load ends empty or with an HTTP error. Nothing here resets it to false.
     */
    private val _hideShare = MutableStateFlow(false)

    fun getState(key: Int): StateFlow<TrendingNewsState> = _trendingNewsState.getStateFlow(key)

    fun getTrendingNewsDetail(url: String, cardId: Int) {
        viewModelScope.launch {
            // A non-null result is the offline state to show. It is published and the network call
            // is skipped.
            checkConnectivity(context)?.also {
                _trendingNewsState[cardId].value = TrendingNewsState(
                    dataState = it
                )
                return@launch
            }

            val state = _trendingNewsState[cardId]

            state.value = TrendingNewsState(
                dataState = NetworkDataState.Loading
            )

            trendsStreamRepo.getTrendingNewsDetail(url)
                .also { response ->
                    when {
                        response.isSuccessful -> {
                            when {
                                // A null body is not treated as empty here. It takes the success
                                // branch.
                                response.body()?.isEmpty() == true -> {
                                    _hideShare.value = true
                                    state.value = TrendingNewsState(dataState = NetworkDataState.Empty)
                                }
                                else -> state.value = TrendingNewsState(
                                    trendingNewsModel = response.body()!!,
                                    dataState = NetworkDataState.Success,
                                )
                            }
                        }
                        else -> {
                            _hideShare.value = true
                            // The HTTP code and error body are kept. A missing error body becomes
                            // the text "null" through the string template.
                            state.value = TrendingNewsState(
                                dataState = NetworkDataState.Error(
                                    ApiError(
                                        errorCode = response.code(),
                                        errorMessage = "${response.errorBody()?.string()}",
                                        errorType = HttpError
                                    )
                                )
                            )
                        }
                    }
                }
        }
    }
}
