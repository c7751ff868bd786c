/*
 * Fetches the automated video list for a card URL on the IO dispatcher and publishes the outcome
 * through state. Each load runs a connectivity check, then sets Loading, then calls the
 * repository, and ends in Empty, Success or Error. Only Success sets video, so the other outcomes
 * keep the video from an earlier load.
 */
package de.pelreza.compose.components.trends.tranding.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class VideoCardViewModel(
  private val context: F100Application,
  private val trendsStreamRepo: StreamRepo,
) : ViewModel() {

  private val _state = MutableStateFlow(VideoCardViewModelState())
  val state: StateFlow<VideoCardViewModelState> get() = _state

  fun loadVideo(detailCardUrl: String) {
    viewModelScope.launch(Dispatchers.IO) {
      // A non-null result from checkConnectivity becomes the data state and stops the load before
      // any request is made.
      checkConnectivity(context)?.let {
        _state.value = _state.value.copy(dataState = it)
        return@launch
      }
      _state.emit(_state.value.copy(dataState = NetworkDataState.Loading))
      // A request that fails on the way (a timeout, a dropped connection) or an answer that can't be read as a
      // video list is an error state too.
      val response = try {
        trendsStreamRepo.getAutomatedVideoList(detailCardUrl)
      } catch (e: IOException) {
        // Transport failures carry error code 0 and the exception message, or an empty string if
        // the exception has none.
        _state.emit(_state.value.copy(dataState = NetworkDataState.Error(ApiError(0, e.message.orEmpty(), HttpError))))
        return@launch
      }
      when {
        // This is tested before the Success branch, which would also accept an empty list and
        // leave video null.
        response.body()?.videoList?.isEmpty() == true && response.isSuccessful -> {
          _state.emit(_state.value.copy(dataState = NetworkDataState.Empty))
        }
        response.isSuccessful && response.body() != null -> {
          _state.emit(
            _state.value.copy(
              video = response.body()!!.videoList.firstOrNull(),
              dataState = NetworkDataState.Success,
            ),
          )
        }
        else -> {
          // Failed responses report the HTTP code and prefer the error body text over the status
          // message.
          _state.emit(
            _state.value.copy(
              dataState = NetworkDataState.Error(
                ApiError(
                  errorCode = response.code(),
                  errorMessage = response.errorBody()?.string() ?: response.message(),
                  errorType = HttpError,
                ),
              ),
            ),
          )
        }
      }
    }
  }
}
