/*
 * Loads a depot's watchlist transactions and publishes each outcome through one StateFlow.
 * reloadData checks connectivity, sets Loading, suspends on the service call, then maps the
 * response to a list plus a NetworkDataState. Each step replaces the whole state object, so an old
 * list never sits beside a new status.
 */
package de.pelreza.compose.components.watchlist.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.models.webapi.model.v1.depot.portfolio.WatchlistTransactionListWrapperModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.retrofit.ApiServiceBuilder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import java.io.IOException

class WatchlistTransactionsViewModel(
    private val context: F100Application
) : ViewModel() {
    private val watchlistApi: WatchlistService = ApiServiceBuilder.service(WatchlistService::class.java)

    private val _state = MutableStateFlow(WatchlistTransactionsState())
    val state: StateFlow<WatchlistTransactionsState> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope; a null idProfileExpert is passed on
     * unchanged.
     */
    fun reloadData(idDepot: String, idProfileExpert: String?) {
        viewModelScope.launch {
            // check network connectivity
            val networkDataState = checkConnectivity(context)
            // A non-null result is published as-is, and no request is made.
            if (networkDataState != null) {
                _state.value = WatchlistTransactionsState(dataState = networkDataState)
                return@launch
            }

            // Network ok
            _state.value = WatchlistTransactionsState(dataState = NetworkDataState.Loading)

            // run api call
            val response = try {
                // Only IOException is caught; it becomes an Error with code 0 and the exception
                // message, or an empty message if that is null.
                watchlistApi.transactions(idDepot, idProfileExpert).await()
            } catch (e: IOException) {
                _state.value = WatchlistTransactionsState(
                    dataState = NetworkDataState.Error(ApiError(0, e.message.orEmpty(), HttpError))
                )
                return@launch
            }

            // Non-2xx codes fall through to the error state below, whose message becomes the
            // string "null" when there is no error body.
            if (response.isSuccessful) {
                val transactionList = response.body() ?: WatchlistTransactionListWrapperModel()
                // For example, three transactions give Success, while an empty list gives Empty.
                _state.value = WatchlistTransactionsState(
                    transactionList.transactionList,
                    if (transactionList.transactionList.isEmpty()) NetworkDataState.Empty else NetworkDataState.Success
                )
                return@launch
            }

            // Error Response
            _state.value = WatchlistTransactionsState(
                dataState = NetworkDataState.Error(
                    ApiError(response.code(), response.errorBody()?.string().toString(), HttpError)
                )
            )
        }
    }
}
