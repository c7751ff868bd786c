/*
 * Sends a watchlist rename request and reports the outcome through separate LiveData. A success
 * delivers the new name, and a rejected response delivers the HTTP status code. A failed request
 * posts the generic message instead, which the activity shows without closing.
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
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class WatchlistRenameViewModel : BaseViewModel() {
    private val renameState = MutableLiveData<String>()
    private val renameError = MutableLiveData<Int>()

    fun liveRename() : LiveData<String> {
        return renameState
    }

    fun liveRenameError() : LiveData<Int> {
        return renameError
    }

    fun renameWatchlist(oldName : String, newName: String) {
        // Clearing drops any rename still pending, so only the latest request reports a result.
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(WatchlistService::class.java)
                .rename(oldName, newName)
                .doOnSubscribe{ _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {response -> handleRenameSuccess(response, newName) },
                    {error -> handleError(error)}
                )
        )
    }

    private fun handleError(error : Throwable?) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun handleRenameSuccess(response : Response<EmptyWrapperModel>, newName: String) {
        val responseData = response.body()

        // A successful status with no body counts as failure.
        if (response.isSuccessful && responseData != null) {
            renameState.postValue(newName)
        } else {
            Log.e("F100","Error renaming watchlist")
            // The HTTP code, for example 404, goes to the activity, which treats only negative
            // values as network errors.
            renameError.postValue(response.code())
        }
    }

}
