/*
 * Loads the trends stream from the repository and publishes each outcome as a fresh
 * TrendsStreamState through a StateFlow. Construction starts one visible load and a background
 * loop that repeats the load silently, but only while isShown is true. Every update replaces the
 * whole state, so an empty or failed result also drops previously shown streams. Clearing the view
 * model cancels the loop.
 */
package de.pelreza.compose.components.trends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.model.trends.TrendsStreamModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import de.pelreza.utils.RemoteConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrendsStreamViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo
) : ViewModel() {
    private val _trendsStreamState = MutableStateFlow(TrendsStreamState())
    val trendsStreamState: StateFlow<TrendsStreamState> = _trendsStreamState
    /**
     * Kept so that onCleared can cancel the refresh loop started in init.
     */
    private var refreshDataJob: Job? = null
    /**
     * Set from outside; while false, the refresh loop keeps ticking but skips fetching.
     */
    var isShown = false

    init {
        getTrendsStream()
        refreshData()
    }

    /**
     * With loadingState false, the current state stays visible until the result arrives, so
     * periodic refreshes show no loading indicator.
     */
    fun getTrendsStream(loadingState: Boolean = true) {
        viewModelScope.launch {
            var trendsStreamModel = TrendsStreamModel(listOf())

            val connectivity = checkConnectivity(context)
            // A non-null result means there is no usable connection; that state is published and
            // the repository is not called.
            if (connectivity != null) {
                _trendsStreamState.value = TrendsStreamState(dataState = connectivity)
                return@launch
            }

            if (loadingState) {
                _trendsStreamState.value = TrendsStreamState(dataState = NetworkDataState.Loading)
            }

            val response = trendsStreamRepo.getTrendsStream()

            if (response.isSuccessful) {
                // A successful response with no streams is reported as Empty with an empty model,
                // not as Success.
                if (response.body()?.streams?.isEmpty() == true) {
                    _trendsStreamState.value = TrendsStreamState(
                        trendsStreamModel,
                        dataState = NetworkDataState.Empty
                    )
                    return@launch
                }
                trendsStreamModel = response.body()!!
                _trendsStreamState.value = TrendsStreamState(
                    trendsStreamModel,
                    dataState = NetworkDataState.Success
                )
            } else {
                // On HTTP failure, the status code and the error body text, or an empty string
                // when there is none, are wrapped as an ApiError.
                _trendsStreamState.value = TrendsStreamState(
                    trendsStreamModel,
                    dataState = NetworkDataState.Error(
                        ApiError(
                            errorCode = response.code(),
                            errorMessage = response.errorBody()?.string().orEmpty(),
                            errorType = HttpError
                        )
                    )
                )
            }
        }
    }

    fun refreshData() {
        // Reloads the stream silently at the remotely configured interval while it is shown
        refreshDataJob = viewModelScope.launch {
            while (isActive) {
                if (isShown) {
                    getTrendsStream(false)
                }
                delay(RemoteConfig.getLong(R.string.remote_config_stream_reload_interval))
            }
        }
    }

    private fun clearData() {
        refreshDataJob?.cancel()
    }

    override fun onCleared() {
        clearData()
        super.onCleared()
    }
}
