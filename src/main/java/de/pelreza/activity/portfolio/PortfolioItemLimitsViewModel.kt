/*
 * Runs the two network calls behind the limits screen: fetching a price for an identifier and
 * saving upper and lower limits for a position. Each call runs on the IO scheduler, reports a
 * running and then idle process under its own key, and delivers its result on the main thread. A
 * price is exposed through livePrice, and a successful save through liveLimitsState carrying the
 * position name. Failures go out through the inherited message and state. Both calls clear the
 * shared disposables first, so starting one disposes whichever request is still pending.
 */
package de.pelreza.activity.portfolio

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.net.service.api.json.v1.IdentifierService
import de.pelreza.net.service.api.json.v1.PortfolioService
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

class PortfolioItemLimitsViewModel : BaseViewModel() {
    /**
     * Set only when a price response succeeds and has a body.
     */
    private val price = MutableLiveData<PriceWrapperModel>()
    /**
     * Holds the position name from the last successful save.
     */
    private val setLimitsState = MutableLiveData<String>()

    /**
     * Exposed as read-only LiveData, so only this class can change the value.
     */
    fun livePrice() = price as LiveData<PriceWrapperModel>

    fun liveLimitsState() = setLimitsState as LiveData<String>

    fun loadPrice(identifier: Identifier) {
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(IdentifierService::class.java)
                .price(identifier.type.name, identifier.value, identifier.codeMarket)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("portfolio", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("portfolio", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onPriceSuccess(response) },
                    { error -> handleError(error) }
                )
        )
    }

    fun setLimits(
        name: String,
        idNotation: String,
        identifier: Identifier?,
        upperLimit: String,
        lowerLimit: String,
        positionName: String
    ) {
        // Clearing here also disposes a price load that is still running.
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .setLimits(name, idNotation, upperLimit, lowerLimit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("limits", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("limits", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onLimitsSuccess(response, positionName, identifier) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * Network failures only post a generic message and do not set the ERROR state, so the screen
     * stays open.
     */
    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onPriceSuccess(response: Response<PriceWrapperModel>) {
        val model = response.body()
        // A failed or empty price response is only logged. No message or state is posted, so
        // observers receive nothing.
        if (!response.isSuccessful || model == null) {
            Log.e("F100", "Error getting portfolio")
            return
        }
        price.postValue(model)
    }

    private fun onLimitsSuccess(response: Response<EmptyWrapperModel>, name: String, identifier: Identifier?) {
        val model = response.body()
        // Unlike a failed price load, a failed save posts ERROR, which makes the activity finish
        // with RESULT_CANCELED.
        if (!response.isSuccessful || model == null) {
            Log.e("F100", "Error getting portfolio")
            _state.postValue(ViewModelState.ERROR)
            return
        }

        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventProperty(identifier?.toStringForTracking())
                .eventCategory(TealiumEventCategory.PORTFOLIO)
                .eventPageElementName(TealiumEventAction.ACTION_ADD_LIMIT)
                .track()

        // Trending tracking is skipped when no identifier was passed in.
        identifier?.let {
            TrendingTrackRepository.trackInstrument(TrendingTrackAction.PORTFOLIO_LIMIT_ADD, it)
        }

        // Set directly instead of posted, because observeOn delivers this callback on the main
        // thread.
        setLimitsState.value = name
    }
}
