/*
 * Sends a request that either creates a comment on a watchlist or edits an existing one, and
 * publishes the outcome as LiveData. changeComment drops any pending request and then picks the
 * edit call when the comment has an idPosition, otherwise the create call. Both paths post LOADING
 * when subscribed and IDLE when finished, run on the io scheduler and deliver results on the main
 * thread. A successful response with a body publishes the submitted text. An unsuccessful response
 * or an empty body publishes the HTTP code, and a thrown error posts a generic message.
 */
package de.pelreza.activity.watchlist

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.net.service.api.json.v1.WatchlistService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class WatchlistAddCommentViewModel : BaseViewModel() {

    /**
     * Holds the text of the last successful submission, observed as the success signal.
     */
    private val commentState = MutableLiveData<String>()
    /**
     * Holds the HTTP status code of the last rejected request.
     */
    private val commentError = MutableLiveData<Int>()

    fun liveComment(): LiveData<String>{
        return commentState
    }

    fun liveCommentError(): LiveData<Int>{
        return commentError
    }

    /**
     * name is the watchlist identifier string sent with the request. Because disposables are
     * cleared first, a second submit cancels the first request's delivery.
     */
    fun changeComment(name: String, comment: DepotCommentModel?, textPosition: String?) {

        // Cancel all pending operations
        disposables.clear()

        // Verify parameter
        if (comment != null
            && comment.idPosition != null) {

            // Edit comment in watchlist
            val depotCommentModel = comment
            val watchlistService = ApiServiceBuilder.service(WatchlistService::class.java)
            // The position id is sent as a string; its presence is what selects the edit call over
            // creation.
            val call = watchlistService.changeComment(depotCommentModel.idPosition.toString(),
                name,
                textPosition)

            val single = call.doOnSubscribe {
                // postValue may be called from any thread, which matters here because subscribeOn
                // moves the subscription onto the io scheduler.
                _state.postValue(ViewModelState.LOADING)
            }
                .doFinally {
                    // doFinally runs after success, error or disposal, so IDLE always follows
                    // LOADING and progress is hidden.
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            disposables.add(single.subscribe({
                handleCreateSuccess(it, textPosition)
            },
                {
                    handleError(it)
                }))
        }
        else {

            // Add comment to watchlist
            val watchlistService = ApiServiceBuilder.service(WatchlistService::class.java)
            val call = watchlistService
                .createComment(name, textPosition)

            val single = call.doOnSubscribe {
                _state.postValue(ViewModelState.LOADING)
            }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            disposables.add(single.subscribe({
                handleCreateSuccess(it, textPosition)
            },
                {
                   handleError(it)
                }))
        }
    }

    private fun handleError(error: Throwable){
        // Only a message is posted here, not commentError, so the activity shows a toast but stays
        // open.
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    /**
     * message is the submitted text, not a server value. For example, a 200 response with a body
     * publishes the text, while a 404 response fails isSuccessful and publishes 404.
     */
    private fun handleCreateSuccess(response: Response<EmptyWrapperModel>, message: String?){
        val model = response.body()
        if (response.isSuccessful && model != null){
            commentState.postValue(message)
        } else {
            Log.e("F100", "Error editing comment")
            commentError.postValue(response.code())
        }
    }
}
