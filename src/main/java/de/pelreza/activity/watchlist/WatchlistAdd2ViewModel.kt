/*
 * Wraps two WatchlistService calls as Rx streams: one loads position info for an instrument and
 * one adds a position to a watchlist. Each call subscribes on the io scheduler, reports RUNNING
 * and then IDLE through updateProcess under its own key, and delivers on the main thread. Results
 * reach the activity through positionInfo and addPositionState. Failures post a ViewModelMessage
 * on the inherited message LiveData, holding either the generic string resource or code -1 with
 * the server's user message.
 */
package de.pelreza.activity.watchlist

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionWrapperModel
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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.Response

class WatchlistAdd2ViewModel : BaseViewModel() {

    private val positionInfo = MutableLiveData<AddPositionInfoWrapperModel>()
    /**
     * Holds the name and isin from addPosition, sent back unchanged so the activity can build its
     * toast and tracking.
     */
    private val addPositionState = MutableLiveData<Pair<String, String?>>()

    fun livePositionInfo(): LiveData<AddPositionInfoWrapperModel> {
        return positionInfo
    }

    fun liveAddPositionState(): LiveData<Pair<String, String?>> {
        return addPositionState
    }

    fun addPositionInfo(identifier: Identifier) {
        // Clearing disposes any request still in flight, including a running addPosition, so only
        // the latest call delivers. The composite stays usable for the add below.
        disposables.clear()
        disposables.add(ApiServiceBuilder.service(WatchlistService::class.java)
            .addPositionInfo(identifier.type.name, identifier.value, identifier.codeMarket)
            .subscribeOn(Schedulers.io()).doOnSubscribe { updateProcess("positioninfo", ViewModelProcessState.RUNNING) }
            .doFinally { updateProcess("positioninfo", ViewModelProcessState.IDLE) }
            .observeOn(
                AndroidSchedulers.mainThread()).subscribe({ onAddPositionInfoSuccess(it) }, { handleError(it) }))
    }

    /**
     * A null identifier sends null type and value. The isin is not sent to the service; it is only
     * passed back on success.
     */
    fun addPosition(
        name: String, idNotation: String, identifier: Identifier?, datetimeBuy: String? = null,
        priceBuy: String? = null, upperLimit: String? = null, lowerLimit: String? = null, isin: String?) {
        // As in addPositionInfo, this cancels any earlier request first.
        disposables.clear()
        disposables.add(ApiServiceBuilder.service(WatchlistService::class.java)
            .addPosition(name, idNotation, identifier?.type?.name, identifier?.value, datetimeBuy, priceBuy,
                upperLimit, lowerLimit)
            .subscribeOn(Schedulers.io()).doOnSubscribe {
                updateProcess(
                    "watchlist add position", ViewModelProcessState.RUNNING)
            }
            .doFinally {
                updateProcess("watchlist add position", ViewModelProcessState.IDLE)
            }
            .observeOn(
                AndroidSchedulers.mainThread()).subscribe({
                onAddPositionSuccess(
                    it, Pair(name, isin),
                    identifier)
            }, { handleError(it) }))
    }

    /**
     * Handles transport or conversion failures raised by either stream; non-2xx responses are
     * handled in the success callbacks instead.
     */
    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onAddPositionInfoSuccess(response: Response<AddPositionInfoWrapperModel>) {
        val info = response.body()
        // A non-2xx status or an empty body counts as failure and posts the generic error.
        if (response.isSuccessful && info != null) {
            positionInfo.postValue(info)
        } else {
            Log.e("F100", "Error getting position info")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }

    private fun onAddPositionSuccess(
        response: Response<AddPositionWrapperModel>,
        result: Pair<String, String?>,
        identifier: Identifier?
    ) {
        val info = response.body()
        // Tealium tracking fires on every successful add, while trending tracking fires only when
        // an identifier was given.
        if (response.isSuccessful && info != null) {
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventProperty(identifier?.toStringForTracking())
                .eventCategory(TealiumEventCategory.WATCHLIST)
                .eventPageElementName(TealiumEventAction.ACTION_ADD_IN_WATCHLIST)
                .track()
            identifier?.let { addedIdentifier ->
                TrendingTrackRepository.trackInstrument(TrendingTrackAction.WATCHLIST_ADD, addedIdentifier)
            }
            addPositionState.postValue(result)
        } else {
            Log.e("F100", "Error setting limits")
            // Error bodies that cannot be parsed fall back to the generic error message
            val errorResponse = response.errorBody()?.string()?.let {
                try {
                    val gson = Gson()
                    // JSONObject rejects anything that is not a JSON object before Gson maps it.
                    // Reading the error body consumes it, so it can be read only once.
                    val json = JSONObject(it)
                    gson.fromJson(json.toString(), AddPositionWrapperModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            message.postValue(errorResponse?.let {
                // Code -1 tells the activity to show the server's userMessage text instead of a
                // resource.
                ViewModelMessage(-1, it.userMessage)
            }
                ?: ViewModelMessage(R.string.string_generic_error))
        }
    }
}
