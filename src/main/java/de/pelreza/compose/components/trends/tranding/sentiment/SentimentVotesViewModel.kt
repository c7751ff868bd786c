/*
 * Loads a card's sentiment tops and flops off the main thread and publishes the result in a
 * per-card state flow read through getState. Each load checks connectivity, then marks Loading,
 * then fetches and classifies the response. Updates copy the previous state, so earlier data
 * survives while loading, offline or after an error.
 */
package de.pelreza.compose.components.trends.tranding.sentiment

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

class SentimentVotesViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo,
) : ViewModel() {
    private val _states = MutableStateFlowMap(SentimentVotesViewModelState())

    fun getState(key: Int): StateFlow<SentimentVotesViewModelState> = _states.getStateFlow(key)

    fun load(detailCardUrl: String, cardId: Int) {
        // Runs on the IO dispatcher. Updates go through emit on the card's flow.
        viewModelScope.launch(Dispatchers.IO) {
            val state = _states[cardId]

            checkConnectivity(context)?.also {
                state.emit(state.value.copy(dataState = it))
                return@launch
            }

            state.emit(state.value.copy(dataState = NetworkDataState.Loading))
            val response = trendsStreamRepo.getSentimentTopFlop(detailCardUrl)
            val dto = response.body()

            when {
                // Order matters. A successful response with a null body, or with either list null
                // or empty, is shown as Empty. For example, three tops and no flops gives Empty.
                response.isSuccessful &&
                    (dto == null || dto.tops.isNullOrEmpty() || dto.flops.isNullOrEmpty()) -> {
                    state.emit(state.value.copy(dataState = NetworkDataState.Empty))
                }
                // Reached only when both lists are non-empty. The dto != null check lets the
                // compiler treat dto as non-null.
                response.isSuccessful && dto != null -> {
                    state.emit(
                        state.value.copy(
                            sentimentTopFlop = dto,
                            dataState = NetworkDataState.Success
                        )
                    )
                }
                else -> {
                    // Failures keep only the error type, without the HTTP code or message.
                    state.emit(
                        state.value.copy(
                            dataState = NetworkDataState.Error(ApiError(errorType = HttpError))
                        )
                    )
                }
            }
        }
    }
}
