/*
 * Sends the rename request and reports the outcome through separate LiveData streams. Success
 * posts the new name, a non-successful response posts its HTTP status code, and a thrown error
 * posts a generic message. While the call runs, the inherited state is LOADING, and it returns to
 * IDLE when the call ends either way.
 */
package de.pelreza.activity.portfolio

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class PortfolioRenameViewModel : BaseViewModel()  {

    private val renameState: MutableLiveData<String> = MutableLiveData()
    private val renameError: MutableLiveData<Int> = MutableLiveData()

    fun liveRename(): LiveData<String> = renameState
    fun liveRenameError(): LiveData<Int> = renameError
    
    fun renamePortfolio(oldName: String, newName: String) {
        // Clearing first disposes any earlier pending rename, so only the latest request can post
        // a result.
        disposables.clear()
        
        disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java).rename(oldName, newName)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { handleRenameSuccess(it, newName) }, { handleError(it) } )
        )
    }

    private fun handleError(it: Throwable) {
        Log.e("F100", "Error occured", it)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun handleRenameSuccess(it: Response<EmptyWrapperModel>, name: String) {
        // Success needs a 2xx status and a non-null body. For example, a 204 with no body posts
        // 204 to renameError, and the activity then shows the rename error text.
        if (it.isSuccessful && it.body() != null) {
            renameState.postValue(name)
        } else {
            Log.e("F100", "Error renaming portfolio")
            renameError.postValue(it.code())
        }
    }
}
