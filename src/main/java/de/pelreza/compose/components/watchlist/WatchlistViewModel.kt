/*
 * Loads a depot's watchlist and runs edits on its positions, publishing each outcome as a
 * WatchlistScreenState through one StateFlow. Every action starts a coroutine in viewModelScope
 * and calls either WatchlistService or ExpertsApi. Each successful edit calls loadWatchlist again,
 * so the screen always shows freshly fetched data rather than a locally patched list. Each state
 * update replaces the whole state object instead of copying fields from the previous one.
 */
package de.pelreza.compose.components.watchlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.enums.WatchlistSetting
import de.pelreza.model.experts.PriceModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.net.api.ExpertsApi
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

import retrofit2.Response

/**
 * Keeps the application context for connectivity checks and ExpertsApi for loading a watchlist
 * that belongs to an expert profile.
 */
internal class WatchlistViewModel(
    private val context: F100Application,
    private val expertsApi: ExpertsApi
) : ViewModel() {
    /**
     * Built once and shared by every method except deleteLimitForPosition, which builds its own
     * service instance.
     */
    private val watchlistService = ApiServiceBuilder.service(WatchlistService::class.java)

    /**
     * Starts from a default WatchlistScreenState; collectors read it through the read-only state
     * below.
     */
    private val _state = MutableStateFlow(WatchlistScreenState())
    val state: StateFlow<WatchlistScreenState> = _state.asStateFlow()

    /**
     * Publishes Loading and then exactly one final state: Success or Empty with the setting and
     * data, or Error with a status code and message.
     */
    fun loadWatchlist(idDepot: String, watchlistScreenType: WatchlistScreenType) {
        viewModelScope.launch {
            // A non-null result from checkConnectivity becomes the data state as it is, and no
            // request is sent.
            checkConnectivity(context)?.let {
                _state.value = WatchlistScreenState(dataState = it)
                return@launch
            }
            _state.value = WatchlistScreenState(dataState = NetworkDataState.Loading)
            // The expert-profile screen type calls ExpertsApi directly; every other type goes
            // through WatchlistService and awaits its Rx result.
            val response: Response<WatchlistWrapperModel> = try {
                when (watchlistScreenType) {
                    is WatchlistScreenType.ToCloneByExpert -> expertsApi.getExpertWatchlist(
                        watchlistScreenType.expertProfileId,
                        idDepot
                    )
                    else -> watchlistService.watchlist(idDepot).await()
                }
            } catch (e: IOException) {
                // Only IOException is caught; the error carries code 0 and the exception message,
                // or an empty string when it has none. Other exceptions are not caught here.
                _state.value = WatchlistScreenState(
                    dataState = NetworkDataState.Error(ApiError(0, e.message ?: "", HttpError))
                )
                return@launch
            }

            if (response.isSuccessful) {
                // A successful response without a body falls back to a default
                // WatchlistWrapperModel, so the code below never works on null.
                val watchlist = response.body() ?: WatchlistWrapperModel()

                // The when covers the three screen types; only the expert-profile type depends on
                // the loaded data.
                val setting: WatchlistSetting = when (watchlistScreenType) {
                    is WatchlistScreenType.Mine -> WatchlistSetting(WatchlistSetting.Mode.EDITABLE)
                    is WatchlistScreenType.ToCloneByExpert -> {
                        // For example, a FREE watchlist is shown READONLY, a PAID one LOCKED, and
                        // any other price model EDITABLE.
                        val mode = when (watchlist.metadata.priceModel) {
                            PriceModel.FREE -> WatchlistSetting.Mode.READONLY
                            PriceModel.PAID -> WatchlistSetting.Mode.LOCKED
                            else -> WatchlistSetting.Mode.EDITABLE
                        }
                        WatchlistSetting(mode)
                    }
                    is WatchlistScreenType.ClonedByExpert -> WatchlistSetting(WatchlistSetting.Mode.EDITABLE)
                }

                // An empty position list yields Empty, yet the setting and the watchlist are still
                // stored in the state.
                val networkDataState = if (watchlist.positionList.isEmpty()) {
                    NetworkDataState.Empty
                } else {
                    NetworkDataState.Success
                }
                _state.value = WatchlistScreenState(
                    setting,
                    watchlist,
                    networkDataState
                )
            } else {
                // A non-2xx response keeps its HTTP status code and the error body text, or an
                // empty string when there is no error body.
                _state.value = WatchlistScreenState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            response.code(),
                            response.errorBody()?.string() ?: "",
                            HttpError
                        )
                    )
                )
            }

        }
    }

    /**
     * Clears both limits of a position. Unlike the other actions, it checks no connectivity and
     * shows no Loading state.
     */
    fun deleteLimitForPosition(
        position: WatchlistPositionModel,
        idDepot: String,
        watchlistScreenType: WatchlistScreenType
    ) {
        viewModelScope.launch {
            // "_NULL_" clears the respective limit
            val response = try { ApiServiceBuilder.service(WatchlistService::class.java).setLimits(
                position.depotIdentifierValue,
                position.idNotation,
                upperLimit = "_NULL_",
                lowerLimit = "_NULL_"
            ).await() } catch (e: IOException) {
                // A network failure is dropped silently and leaves the current state as it was.
                return@launch
            }
            if (response.isSuccessful) {
                // A failed HTTP response also leaves the state alone; only success triggers a
                // reload.
                loadWatchlist(idDepot, watchlistScreenType)
            }
        }
    }

    /**
     * Deletes a position by its id and notation, then reloads the list.
     */
    fun deletePosition(
        idDepot: String,
        position: WatchlistPositionModel,
        watchlistScreenType: WatchlistScreenType
    ) {
        viewModelScope.launch {
            checkConnectivity(context)?.let {
                _state.value = WatchlistScreenState(dataState = it)
                return@launch
            }
            // Saved so that a network failure can restore the screen that was shown before the
            // Loading state.
            val previous = _state.value
            _state.value = WatchlistScreenState(dataState = NetworkDataState.Loading)
            val res = try { watchlistService.deletePosition(
                idDepot,
                position.idPosition.toString(),
                position.idNotation
            ).await() } catch (e: IOException) {
                _state.value = previous
                return@launch
            }
            if (res.isSuccessful) {
                // loadWatchlist launches its own coroutine, which publishes Loading again before
                // the fresh data.
                loadWatchlist(idDepot, watchlistScreenType)
            } else {
                // An HTTP error replaces the whole state, so the previously loaded watchlist is
                // not kept.
                _state.value = WatchlistScreenState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            res.code(),
                            res.errorBody()?.string() ?: "",
                            HttpError
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends the given comment text for the position through setPositionComment. On success it
     * reloads the list; a network failure restores the previous state.
     */
    fun deleteCommentForPosition(
        depotId: String,
        position: WatchlistPositionModel,
        comment: String,
        watchlistScreenType: WatchlistScreenType
    ) {
        viewModelScope.launch {
            checkConnectivity(context)?.let {
                _state.value = WatchlistScreenState(dataState = it)
                return@launch
            }
            val previous = _state.value
            _state.value = WatchlistScreenState(dataState = NetworkDataState.Loading)
            val response = try { watchlistService.setPositionComment(
                position.idPosition,
                depotId,
                position.idNotation,
                comment
            ).await() } catch (e: IOException) {
                _state.value = previous
                return@launch
            }
            if (response.isSuccessful) {
                loadWatchlist(depotId, watchlistScreenType)
            } else {
                _state.value = WatchlistScreenState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            response.code(),
                            response.errorBody()?.string() ?: "",
                            HttpError
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends the position's id, its notation and its current price for the depot. Success reloads
     * the list; a network failure restores the previous state, and an HTTP error replaces it.
     */
    fun stopWatchingPosition(
        depotId: String,
        position: WatchlistPositionModel,
        watchlistScreenType: WatchlistScreenType
    ) {
        viewModelScope.launch {
            checkConnectivity(context)?.let {
                _state.value = WatchlistScreenState(dataState = it)
                return@launch
            }
            val previous = _state.value
            _state.value = WatchlistScreenState(dataState = NetworkDataState.Loading)
            val response = try { watchlistService.stopWatchingPosition(
                depotId,
                position.idPosition,
                position.idNotation,
                position.price
            ).await() } catch (e: IOException) {
                _state.value = previous
                return@launch
            }
            if (response.isSuccessful) {
                loadWatchlist(depotId, watchlistScreenType)
            } else {
                _state.value = WatchlistScreenState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            response.code(),
                            response.errorBody()?.string() ?: "",
                            HttpError
                        )
                    )
                )
            }
        }
    }
}
