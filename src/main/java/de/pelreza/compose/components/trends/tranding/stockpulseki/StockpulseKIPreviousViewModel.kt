/*
 * Loads one detail model through the stream repository and publishes each step as a new
 * StockpulseKIPreviousState on a single StateFlow. Each call checks connectivity, emits Loading,
 * fetches, and then ends in Empty, Success or Error. Every emission is a fresh state object, so a
 * later step drops the model held by an earlier one. Repeated calls share the one flow, so
 * whichever request assigns last sets the final value.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StockpulseKIPreviousViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo
) : ViewModel() {

    private val _stockpulseKIPreviousState = MutableStateFlow(StockpulseKIPreviousState())
    /**
     * Read-only view of the mutable flow; collectors receive the latest value assigned in the
     * method below.
     */
    val stockpulseKIPreviousState: StateFlow<StockpulseKIPreviousState> get() = _stockpulseKIPreviousState

    fun getStockpulseKIPreviousDetail(detailApi: String?) {
        viewModelScope.launch {
            // A non-null result is the state to show when there is no connection; the request is
            // then skipped and the model is reset to empty.
            val noConnectionState = checkConnectivity(context)
            if (noConnectionState != null) {
                _stockpulseKIPreviousState.value = StockpulseKIPreviousState(dataState = noConnectionState)
                return@launch
            }
            _stockpulseKIPreviousState.value = StockpulseKIPreviousState(dataState = NetworkDataState.Loading)
            // A null path becomes an empty string rather than stopping the load, so the repository
            // is still called.
            val response = trendsStreamRepo.getStockpulseKIDetail(detailApi.orEmpty())
            if (response.isSuccessful) {
                // A successful response with no titles is treated as Empty rather than Success,
                // and the view gets a blank model.
                if (response.body()!!.titles.isEmpty()) {
                    _stockpulseKIPreviousState.value =
                        StockpulseKIPreviousState(StockpulseKIModel(), NetworkDataState.Empty)
                    return@launch
                }
                _stockpulseKIPreviousState.value = StockpulseKIPreviousState(response.body()!!, NetworkDataState.Success)
            } else {
                // Responses with a status outside 2xx map to Error, which carries the HTTP code
                // and the error body text, or an empty message when there is no body.
                _stockpulseKIPreviousState.value = StockpulseKIPreviousState(
                    StockpulseKIModel(), NetworkDataState.Error(
                        ApiError(
                            response.code(),
                            response.errorBody()?.string().orEmpty(),
                            HttpError
                        )
                    )
                )
            }
        }
    }
}
