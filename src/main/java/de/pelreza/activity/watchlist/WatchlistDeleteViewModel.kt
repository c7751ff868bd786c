/*
 * Deletes a watchlist by name through the watchlist web service, running the request on an IO
 * thread and handling the result on the main thread. While the request runs, the inherited state
 * shows LOADING, and it returns to IDLE when the request ends. A successful response with a body
 * publishes the deleted name through liveDelete. An HTTP failure or a missing body publishes the
 * status code through liveDeleteError. A thrown error posts a generic message.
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

class WatchlistDeleteViewModel : BaseViewModel() {
  private val deleteState = MutableLiveData<String>()
  private val deleteError = MutableLiveData<Int>()

  fun liveDelete(): LiveData<String> = deleteState

  fun liveDeleteError(): LiveData<Int> = deleteError

  fun deleteWatchlist(name: String) {
    // Disposes any delete still in flight, so only the latest call can deliver a result.
    disposables.clear()

    disposables.add(
        ApiServiceBuilder.service(WatchlistService::class.java).delete(name)
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(
                { response -> handleDeleteSuccess(response, name) }, { e -> handleError(e) })
    )
  }

  private fun handleError(e: Throwable) {
    Log.e("F100", "Error occured", e)
    message.postValue(ViewModelMessage(R.string.string_generic_error))
  }

  private fun handleDeleteSuccess(
      response: Response<EmptyWrapperModel>,
      name: String
  ) {
    val body = response.body()
    // A response counts as failed when either the status or the body fails; a 404 posts 404, and a
    // 200 with no body posts 200.
    if (!response.isSuccessful || body == null) {
      Log.e("F100", "Error deleting watchlist")
      deleteError.postValue(response.code())
      return
    }
    deleteState.postValue(name)
  }
}
