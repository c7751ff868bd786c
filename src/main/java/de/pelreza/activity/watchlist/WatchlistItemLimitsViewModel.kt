/*
 * Loads the current price of an instrument and saves upper and lower limits for a watchlist entry,
 * exposing each result through its own LiveData for the screen to observe. Both requests run on
 * the io scheduler and deliver their results on the main thread. They share the inherited
 * disposables, so starting one request clears the other. A failed request shows the generic error
 * message. A rejected HTTP answer is only logged for price, but sets the error state for limits. A
 * successful limits call also records tracking events before publishing the watchlist name.
 */
package de.pelreza.activity.watchlist

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.net.service.api.json.v1.IdentifierService
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.identifier.toStringForTracking
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class WatchlistItemLimitsViewModel : BaseViewModel() {
    /**
     * Holds the last price body received. It stays empty until loadPrice succeeds, and a later
     * failed call leaves the previous value in place.
     */
    private val price = MutableLiveData<PriceWrapperModel>()

    /**
     * Receives the watchlist name after limits were saved, so observers learn which list was
     * changed; it is set only on success.
     */
    private val setLimitsState = MutableLiveData<String?>()

    fun livePrice(): LiveData<PriceWrapperModel> {
        return price
    }

    fun liveLimitsState(): LiveData<String?> {
        return setLimitsState
    }

    fun loadPrice(identifier: Identifier) {
        // Clearing first drops whatever this view model last held in disposables, including a
        // pending limits request, so only the newest call keeps delivering results.
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(IdentifierService::class.java)
                .price(identifier.type.name, identifier.value, identifier.codeMarket)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("price", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("price", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onPriceSuccess(response)
                    },
                    { error ->
                        handleError(error)
                    }
                )
        )
    }

    /**
     * The limits are passed on as the strings the caller gave, without parsing; identifier may be
     * null and only affects tracking after success.
     */
    fun setLimits(
        name: String,
        idNotation: String,
        identifier: Identifier?,
        upperLimit: String,
        lowerLimit: String
    ) {
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(WatchlistService::class.java)
                .setLimits(name, idNotation, upperLimit, lowerLimit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("watchlist", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("watchlist", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onLimitsSuccess(response, name, identifier)
                    },
                    { error ->
                        handleError(error)
                    }
                )
        )
    }

    /**
     * Reached when the request itself fails, for example with no connection, not for an HTTP error
     * status; the user sees the generic error text.
     */
    private fun handleError(error: Throwable?) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onPriceSuccess(response: Response<PriceWrapperModel>) {
        val responseData = response.body()
        // Both a 2xx status and a body are required, so a 204 without body counts as failure and
        // is only logged, with no message for the user.
        if (response.isSuccessful && responseData != null) {
            price.postValue(responseData)
        } else {
            Log.e("F100", "Error getting price")
        }
    }

    private fun onLimitsSuccess(
        response: Response<EmptyWrapperModel>,
        name: String,
        identifier: Identifier?
    ) {

        val responseData = response.body()

        if (response.isSuccessful && responseData != null) {
            // This tracking event is sent even when identifier is null, with a null property.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventProperty(identifier?.toStringForTracking())
                .eventCategory(TealiumEventCategory.WATCHLIST)
                .eventPageElementName(TealiumEventAction.ACTION_ADD_LIMIT)
                .track()
            // The trending record needs an identifier, so it is skipped when none was passed.
            if (identifier != null) {
                TrendingTrackRepository.trackInstrument(
                    TrendingTrackAction.WATCHLIST_LIMIT_ADD,
                    identifier
                )
            }
            setLimitsState.postValue(name)
        } else {
            // Unlike a failed price load, a rejected limits request flags the error state so
            // observers of state can react; no text message is posted.
            _state.postValue(ViewModelState.ERROR)
            Log.e("F100", "Error setting limits")
        }
    }
}
