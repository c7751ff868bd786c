/*
 * Fetches one card's Top 100 list on the IO dispatcher and publishes the outcome into that card's
 * state flow, which callers read through getState using the same card id they pass to load. Each
 * load runs in a fixed order: a connectivity check, then Loading, then the request, then Empty,
 * Error or Success.
 */
package de.pelreza.compose.components.trends.tranding.top100

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.model.trends.CardType
import de.pelreza.model.trends.trending.top100.FactsetTop100Model
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FactsetTop100ViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo,
) : ViewModel() {

    /**
     * Both load and getState index this by card id, so each card's result lands in its own flow.
     * The constructor argument is the default state, with an empty list and Loading.
     */
    private val _state = MutableStateFlowMap(FactsetTop100ViewModelState())
    fun getState(key: Int): StateFlow<FactsetTop100ViewModelState> = _state.getStateFlow(key)

    fun load(detailCardUrl: String, cardType: CardType?, cardId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A non-null result from checkConnectivity becomes the card's state and ends the load
            // before any request is sent.
            checkConnectivity(context)?.let {
                _state[cardId].value = _state[cardId].value.copy(dataState = it)
                return@launch
            }

            _state[cardId].value = _state[cardId].value.copy(dataState = NetworkDataState.Loading)

            val response = trendsStreamRepo.getFactsetTop100(detailCardUrl)
            val body = response.body()

            // A 2xx response counts as Empty when its body, its list model or its list is null or
            // empty, for example a 200 with an empty stockTop100Models list. This means only
            // non-2xx responses reach the Error branch below.
            if (response.isSuccessful && (body?.stockTop100ListModel?.stockTop100Models.isNullOrEmpty())) {
                _state[cardId].value = _state[cardId].value.copy(dataState = NetworkDataState.Empty)
                return@launch
            }

            if (!response.isSuccessful || (body != null && body.stockTop100ListModel?.stockTop100Models.isNullOrEmpty())) {
                // This error records only the HttpError type, with no status code or message.
                _state[cardId].value = _state[cardId].value.copy(dataState = NetworkDataState.Error(ApiError(errorType = HttpError)))
                return@launch
            }

            // Entries for which createFrom returns null are dropped, so top100List can be shorter
            // than the response list. cardType is passed to each conversion.
            _state[cardId].value =
                _state[cardId].value.copy(
                    top100List =
                    body?.stockTop100ListModel?.stockTop100Models?.mapNotNull { FactsetTop100Model.createFrom(it, cardType) } ?: emptyList(),
                    dataState = NetworkDataState.Success,
                )
        }
    }
}
