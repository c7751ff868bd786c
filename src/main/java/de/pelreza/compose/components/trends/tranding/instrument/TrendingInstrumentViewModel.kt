/*
 * Loads trending-instrument details for each card and publishes the result as a
 * TrendingInstrumentState on that card's own flow, keyed by card id. A caller watches
 * getState(cardId) and calls getTrendingInstrumentDetail(url, cardId). Each call moves that card's
 * flow either straight to the state from the connectivity check, or to Loading and then to
 * Success, Empty or Error. Other cards' entries are not touched.
 */
package de.pelreza.compose.components.trends.tranding.instrument

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TrendingInstrumentViewModel(
  private val context: F100Application,
  private val trendsStreamRepo: StreamRepo
) : ViewModel() {

  /**
   * Per-card states addressed by card id. getState exposes the same entry that
   * getTrendingInstrumentDetail assigns for that key.
   */
  private val _trendingInstrumentState = MutableStateFlowMap(TrendingInstrumentState())

  private val _hideShare = MutableStateFlow(false)

  fun getState(key: Int): StateFlow<TrendingInstrumentState> = _trendingInstrumentState.getStateFlow(key)

  fun getTrendingInstrumentDetail(url: String, cardId: Int) {
    viewModelScope.launch {

      // A non-null result from checkConnectivity is published as the card's state and ends the
      // coroutine. In that case no Loading state is shown and the repository is never called.
      checkConnectivity(context)?.let {
        _trendingInstrumentState[cardId].value = TrendingInstrumentState(dataState = it)
        return@launch
      }

      _trendingInstrumentState[cardId].value = TrendingInstrumentState(dataState = NetworkDataState.Loading)
      val lastTrendingInstrumentData = trendsStreamRepo.getTrendingInstrumentDetail(url)

      if (lastTrendingInstrumentData.isSuccessful) {
        // A missing or empty body counts as Empty.
        if (lastTrendingInstrumentData.body().isNullOrEmpty()) {
          // Set on empty and on failed responses alike. A successful non-empty response leaves it
          // unchanged.
          _hideShare.value = true
          _trendingInstrumentState[cardId].value = TrendingInstrumentState(
            trendingInstrumentModel = emptyList(),
            dataState = NetworkDataState.Empty
          )
        } else {
          // The !! cannot throw here, because the branch above has already ruled out a null or
          // empty body.
          _trendingInstrumentState[cardId].value = TrendingInstrumentState(
            trendingInstrumentModel = lastTrendingInstrumentData.body()!!,
            dataState = NetworkDataState.Success
          )
        }
      } else {
        _hideShare.value = true
        // A non-successful response becomes an HttpError with the status code and the error body
        // text. If there is no error body, the message is an empty string.
        _trendingInstrumentState[cardId].value = TrendingInstrumentState(
          trendingInstrumentModel = emptyList(),
          dataState = NetworkDataState.Error(
            ApiError(
              errorCode = lastTrendingInstrumentData.code(),
              errorMessage = lastTrendingInstrumentData.errorBody()?.string().orEmpty(),
              errorType = HttpError
            )
          )
        )
      }
    }
  }
}
