/*
 * Performs the delete call for a watchlist position and publishes the outcome through LiveData.
 * deletePosition builds an RxJava Single on an IO thread, marks the "watchlist" process as running
 * and then idle around it, and delivers results on the main thread. A successful response with a
 * body posts the (name, isin) pair; a failed response, an empty body or a thrown error posts a
 * generic error message.
 */
package de.pelreza.activity.watchlist

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class WatchlistItemDeleteViewModel : BaseViewModel() {

    /**
     * Holds the (name, isin) pair of the last successful delete; LiveData replays it to new
     * observers.
     */
    private val deleteItemState = MutableLiveData<kotlin.Pair<String, String>>()

    fun liveDeletePositionState(): LiveData<kotlin.Pair<String, String>> = deleteItemState

    fun deletePosition(name: String, idPosition: String, idNotation: String, isin: String) {
        // Clearing disposables cancels any delete still running, so only the latest request can
        // post a result.
        disposables.clear()

        var single = ApiServiceBuilder.service(WatchlistService::class.java).deletePosition(name, idPosition, idNotation)
                .subscribeOn(Schedulers.io())
        // doOnSubscribe and doFinally bracket the request, so the process returns to IDLE on
        // success, error or disposal.
        single = single.doOnSubscribe { updateProcess("watchlist", ViewModelProcessState.RUNNING) }
        single = single.doFinally { updateProcess("watchlist", ViewModelProcessState.IDLE) }
        single = single.observeOn(AndroidSchedulers.mainThread())

        disposables.add(single.subscribe(
                { response -> onDeletePositionSuccess(response, kotlin.Pair(name, isin)) },
                { throwable -> handleError(throwable) }
        ))
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onDeletePositionSuccess(response: Response<EmptyWrapperModel>, pair: kotlin.Pair<String, String>) {
        val emptyWrapperModel = response.body()
        if (response.isSuccessful && emptyWrapperModel != null) {
            deleteItemState.postValue(pair)
        } else {
            Log.e("F100", "Error deleting position")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }
}
