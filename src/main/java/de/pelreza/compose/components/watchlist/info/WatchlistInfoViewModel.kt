/*
 * Fetches the watchlist info list and publishes each stage of the request as a screen state
 * through a read-only StateFlow. loadList runs on viewModelScope: it checks connectivity first,
 * then emits Loading, awaits the Rx call and maps the outcome to Empty, Success or Error. Every
 * emission builds a fresh state, so a list from an earlier load is not kept in a later Loading or
 * Error state.
 */
package de.pelreza.compose.components.watchlist.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.retrofit.ApiServiceBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.IOException

/**
 * Contains the business logic for the watchlist info screens
 */
class WatchlistInfoViewModel(private val context: F100Application) : ViewModel() {
    private val api = ApiServiceBuilder.service(WatchlistService::class.java)

    private val _state = MutableStateFlow(WatchlistInfoScreenState())
    val state = _state.asStateFlow()

    fun loadList() {
        viewModelScope.launch {
            val connectivityError = checkConnectivity(context)
            if (connectivityError != null) {
                _state.value = WatchlistInfoScreenState(dataState = connectivityError)
                // Returning here means no request is sent while the connectivity check reports an
                // error.
                return@launch
            }
            _state.value = WatchlistInfoScreenState(dataState = NetworkDataState.Loading)
            val response = try {
                api.infoList().await()
            } catch (e: IOException) {
                // A transport failure has no HTTP response, so status 0 marks it; a missing
                // exception message becomes an empty string.
                val error = ApiError(0, e.message ?: "", HttpError)
                _state.value = WatchlistInfoScreenState(dataState = NetworkDataState.Error(error))
                return@launch
            }
            if (response.isSuccessful) {
                // A successful response without a body is treated like a default model and then
                // goes through the same empty check.
                val body = response.body() ?: WatchlistInfoListWrapperModel()
                // Empty needs both lists to be empty; for example one cloned watchlist and no own
                // watchlists still yields Success.
                val state =  if (body.watchlistInfoList.isEmpty() && body.clonedWatchlistInfoList.isEmpty())
                    NetworkDataState.Empty
                else NetworkDataState.Success
                _state.value = WatchlistInfoScreenState(body, state)
            } else {
                val status = response.code()
                val message = response.errorBody()?.string() ?: ""
                val error = ApiError(status, message, HttpError)
                _state.value = WatchlistInfoScreenState(dataState = NetworkDataState.Error(error))
            }
        }
    }

}
