/*
 * Drives the watchlist insight screen through one StateFlow of WatchlistInsightState.
 * cloneWatchlist checks connectivity, calls the clone endpoint, fires three tracking calls on
 * success and opens a success dialog showing the target depot name. loginProcess and its callback
 * set the login flag. Every update builds a new state instead of copying the old one, so any field
 * not passed falls back to its default, and isLoggedIn is read again from Auth0Utils.
 * dismissDialogCloneSuccess closes the dialog by resetting everything.
 */
package de.pelreza.compose.components.watchlist.insight

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.model.experts.Metadata
import de.pelreza.models.webapi.enums.TrendingExpertIdentifierType
import de.pelreza.models.webapi.enums.TrendingExpertTrackAction
import de.pelreza.models.webapi.model.v1.depot.watchlist.CloneWatchlistModel
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.retrofit.ApiServiceBuilder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.IOException

class WatchlistInsightViewModel(private val context: F100Application) : ViewModel() {
    private val watchlistApi = ApiServiceBuilder.service(WatchlistService::class.java)

    /**
     * Only this class writes the backing flow, and observers get the read-only view below.
     */
    private val _state = MutableStateFlow(WatchlistInsightState())
    val state: StateFlow<WatchlistInsightState> = _state.asStateFlow()

    fun cloneWatchlist(idDepot: String, idProfile: String, metadata: Metadata) {
        viewModelScope.launch {
            // A non-null result is published as the screen state in place of the request, while
            // null lets the clone call go ahead.
            val dataState = checkConnectivity(context = context)
            if (dataState != null) {
                _state.value = WatchlistInsightState(dataState = dataState)
            } else {
                _state.value = WatchlistInsightState(dataState = NetworkDataState.Loading)
                // Only IOException is caught here: it drops back to the default state with Empty
                // data and shows no error, while any other exception escapes the launched
                // coroutine.
                val response = try {
                    watchlistApi.cloneWatchlist(
                        idProfile = idProfile,
                        idDepot = idDepot
                    ).await()
                } catch (e: IOException) {
                    _state.value = WatchlistInsightState()
                    return@launch
                }

                if (response.isSuccessful) {
                    // The body may be null even on a successful reply; tracking still runs, and
                    // the dialog name then comes from a default CloneWatchlistModel.
                    response.body().also { cloneWatchlistModel ->
                        // Tracking
                        InteractionMode.INTERACTIVE.let { interactionMode ->
                            TealiumDataLayer
                                .buildEvent(interactionMode)
                                .eventAction(interactionMode)
                                .eventLabel("${metadata.priceModel?.name}|0.0")
                                .eventProperty("${idProfile}|$idDepot")
                                .eventPageElementName(TealiumEventAction.ACTION_CLONE_WATCHLIST)
                                .eventCategory(TealiumEventCategory.F100_EXPERT)
                                .track()
                        }

                        CleverPushManager.trackEvent(
                            context,
                            CleverPushTrackEvent.EI_FINVESTOR_WATCHLIST_CLONED.value,
                            TealiumEventAction.ACTION_CLONE_WATCHLIST.value
                        )

                        // Records the clone against the metadata id, using the watchlist
                        // identifier type.
                        TrendingTrackRepository.trackExpert(
                            identifierValue = metadata.metadataId,
                            identifierType = TrendingExpertIdentifierType.WATCHLIST,
                            action = TrendingExpertTrackAction.CLONE
                        )

                        // isLoggedIn is not passed, so it is re-read from Auth0Utils at this
                        // moment.
                        _state.value = WatchlistInsightState(
                            dataState = NetworkDataState.Success,
                            dialogCloneSuccessOpened = true,
                            dialogCloneSuccessWatchlist = (cloneWatchlistModel
                                ?: CloneWatchlistModel()).targetDepotName
                        )
                    }
                } else {
                    // Maps any unsuccessful reply to an Error holding the HTTP code and the error
                    // body text; use closes the body after reading it, and a missing body gives an
                    // empty string.
                    _state.value = WatchlistInsightState(
                        dataState = NetworkDataState.Error(
                            ApiError(
                                response.code(),
                                response.errorBody()?.use { it.string() }.orEmpty(),
                                HttpError
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Publishes Loading with the current login flag before the login flow starts; the final state
     * arrives later through the callback.
     */
    fun loginProcess(activity: AppCompatActivity) {
        _state.value = WatchlistInsightState(
            isLoggedIn = Auth0Utils.isLoggedIn(),
            dataState = NetworkDataState.Loading
        )
        Auth0Utils.startLoginProcess(
            activity,
            true,
            LoginCarouselType.WATCHLIST
        ) {
            // A true result goes through onLoginStateChanged, and false marks the user logged out;
            // either way the data ends as Success with no dialog open.
            if (it) {
                onLoginStateChanged(it)
            } else {
                _state.value = WatchlistInsightState(
                    isLoggedIn = false,
                    dataState = NetworkDataState.Success
                )
            }
        }
    }

    /**
     * Takes the login flag from the argument instead of asking Auth0Utils again.
     */
    private fun onLoginStateChanged(isLoggedIn: Boolean) {
        _state.value = WatchlistInsightState(
            isLoggedIn = isLoggedIn,
            dataState = NetworkDataState.Success
        )
    }

    /**
     * Resets every field, so dataState also goes back to Empty while the dialog closes and its
     * name is cleared.
     */
    fun dismissDialogCloneSuccess() {
        _state.value = WatchlistInsightState()
    }
}
