/*
 * Fetches detail models for several cards and keeps a separate StateFlow per card id in a
 * MutableStateFlowMap. The UI gets a card's flow through getState and starts a load with
 * getStockpulseKIDetail. Each load runs the connectivity check, Loading, the fetch, and then
 * Error, Success or Empty on that card's flow only, so one card's load does not overwrite
 * another's.
 */
package de.pelreza.compose.components.trends.tranding.stockpulseki

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class StockpulseKIViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo
) : ViewModel() {

    /**
     * Seeded with the default state, whose dataState is Loading and whose model is empty.
     */
    private val _states = MutableStateFlowMap<StockpulseKIState>(StockpulseKIState())

    /**
     * The UI collects this flow for a card id and calls getStockpulseKIDetail with the same id.
     */
    fun getState(key: Int): StateFlow<StockpulseKIState> {
        return _states.getStateFlow(key)
    }

    fun getStockpulseKIDetail(detailApi: String, cardId: Int) {
        viewModelScope.launch {
            // Looked up once before any emission, so every step below writes to the same card's
            // flow.
            val state = _states[cardId]

            // With no connection, the card shows the returned state and no request is made.
            val noConnectionState = checkConnectivity(context)
            if (noConnectionState != null) {
                state.emit(
                    StockpulseKIState(
                        dataState = noConnectionState
                    )
                )
                return@launch
            }

            state.emit(StockpulseKIState(dataState = NetworkDataState.Loading))

            val response = trendsStreamRepo.getStockpulseKIDetail(detailApi)
            // Failure is handled first: the HTTP code and the error body, or an empty string, go
            // into an Error state.
            if (!response.isSuccessful) {
                state.emit(
                    StockpulseKIState(
                        stockpulseKI = StockpulseKIModel(),
                        dataState = NetworkDataState.Error(ApiError(response.code(), response.errorBody()?.string() ?: "", HttpError))
                    )
                )
                return@launch
            }

            // Only a body with at least one title counts as Success.
            if (response.body()!!.titles.isNotEmpty()) {
                state.emit(StockpulseKIState(stockpulseKI = response.body()!!, dataState = NetworkDataState.Success))
                return@launch
            }

            // Reached only for a successful response with no titles; an empty model is emitted
            // instead of the returned body.
            state.emit(StockpulseKIState(stockpulseKI = StockpulseKIModel(), dataState = NetworkDataState.Empty))
        }
    }
}
