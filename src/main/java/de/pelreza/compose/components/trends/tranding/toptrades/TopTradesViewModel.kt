/*
 * Fetches one card's most-traded stocks on the IO dispatcher and publishes the result into that
 * card's state flow, which is read through getState by card id. loadTopTrades follows the same
 * order as the Top 100 loader: a connectivity check, then Loading, then the request, then the
 * outcome. It stores the response DTOs unconverted, and on failure it records the HTTP status and
 * message in the error.
 */
package de.pelreza.compose.components.trends.tranding.toptrades

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TopTradesViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo,
) : ViewModel() {

    private val _state = MutableStateFlowMap(TopTradesViewModelState())
    fun getState(key: Int): StateFlow<TopTradesViewModelState> = _state.getStateFlow(key)

    fun loadTopTrades(detailCardUrl: String, cardId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A non-null connectivity result is published as the card's state and ends the load
            // before any request is sent.
            checkConnectivity(context)?.let {
                _state[cardId].value = _state[cardId].value.copy(dataState = it)
                return@launch
            }

            _state[cardId].emit(_state[cardId].value.copy(dataState = NetworkDataState.Loading))

            val response = trendsStreamRepo.getMostTraded(detailCardUrl)
            val mostTradedStocks = response.body()

            // A 2xx response with an empty list becomes Empty, and a 2xx with a non-empty list
            // becomes Success. A 2xx with a null body falls through to the Error branch and
            // carries that 2xx code.
            if (response.isSuccessful && (mostTradedStocks?.isEmpty() == true)) {
                _state[cardId].emit(_state[cardId].value.copy(dataState = NetworkDataState.Empty))
                return@launch
            } else if (response.isSuccessful && mostTradedStocks != null) {
                _state[cardId].emit(
                    _state[cardId].value.copy(
                        mostTradedStocks = mostTradedStocks,
                        dataState = NetworkDataState.Success,
                    )
                )
                return@launch
            }

            // When the body is null, the previous list is kept, so a failed reload does not clear
            // stocks already shown. Example: a 503 whose error body reads "down" gives errorCode
            // 503 and errorMessage "down". Without an error body, response.message() is used
            // instead.
            _state[cardId].emit(
                _state[cardId].value.copy(
                    mostTradedStocks = response.body() ?: _state[cardId].value.mostTradedStocks,
                    dataState = NetworkDataState.Error(
                        ApiError(
                            errorCode = response.code(),
                            errorMessage = response.errorBody()?.string() ?: response.message(),
                            errorType = HttpError
                        )
                    ),
                )
            )
        }
    }
}
