/*
 * Sends a create request through the Retrofit WatchlistService on the io scheduler and turns the
 * outcome into LiveData. A usable response posts the name to createState. Any other response posts
 * its HTTP code to createError, and a thrown error posts a generic message. Loading state goes to
 * the inherited _state.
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

class WatchlistCreateViewModel : BaseViewModel() {
    private val createState = MutableLiveData<String>()
    private val createError = MutableLiveData<Int>()

    fun liveCreate(): LiveData<String> {
        return createState
    }

    fun liveCreateError(): LiveData<Int> {
        return createError
    }

    fun createWatchlist(name: String) {
        // Clearing cancels a create request that is still pending, so only the latest request can
        // report a result.
        disposables.clear()

        disposables.add(ApiServiceBuilder.service(WatchlistService::class.java)
            .create(name)
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: Response<EmptyWrapperModel> -> handleCreateSuccess(response, name) },
                { error: Throwable -> handleError(error) }
            )
        )
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun handleCreateSuccess(response: Response<EmptyWrapperModel>, name: String) {
        // only a successful response with a body counts as created
        val body = response.body()
        // Example: a 204 with no body leaves body() null, so createError receives 204.
        if (response.isSuccessful && body != null) {
            createState.postValue(name)
        } else {
            Log.e("F100", "Error creating watchlist")
            createError.postValue(response.code())
        }
    }
}
