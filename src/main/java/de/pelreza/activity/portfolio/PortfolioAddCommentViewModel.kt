/*
 * Sends a portfolio comment to PortfolioService, either changing an existing one or creating a new
 * one, and reports the outcome through LiveData. changeComment builds a Retrofit Single, runs it
 * on the io scheduler and observes it on the main thread, moving the inherited state from LOADING
 * to IDLE. The result reaches handleCreateSuccess or handleError, which post to commentState,
 * commentError or message for the activity to observe.
 */
package de.pelreza.activity.portfolio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PortfolioAddCommentViewModel : BaseViewModel() {

    /**
     * Carries the submitted text after a successful call; the activity treats any emission as
     * success.
     */
    private val commentState = MutableLiveData<String>()
    /**
     * Carries the HTTP status of a call that came back unsuccessful or without a body.
     */
    private val commentError = MutableLiveData<Int>()

    fun liveComment(): LiveData<String> {
        return commentState
    }

    fun liveCommentError(): LiveData<Int> {
        return commentError
    }

    fun changeComment(name: String, comment: DepotCommentModel?, textPosition: String?) {
        // Drops earlier subscriptions held in disposables, so only the request started here stays
        // tracked.
        disposables.clear()

        // A comment with an idPosition is changed under that id; a null comment or one lacking
        // idPosition goes to createComment, e.g. a first submit of a new comment.
        if (comment?.idPosition != null) {
            val single = ApiServiceBuilder.service(PortfolioService::class.java)
                    .changeComment(comment.idPosition.toString(), name, textPosition)

            disposables.add(
                    single
                            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                            .doFinally { _state.postValue(ViewModelState.IDLE) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { handleCreateSuccess(it, textPosition) },
                                    { handleError(it) }
                            )
            )
        } else {
            val single = ApiServiceBuilder.service(PortfolioService::class.java)
                    .createComment(name, textPosition)

            disposables.add(
                    single
                            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                            .doFinally { _state.postValue(ViewModelState.IDLE) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { handleCreateSuccess(it, textPosition) },
                                    { handleError(it) }
                            )
            )
        }
    }

    /**
     * With a Response result Retrofit delivers non-2xx replies here rather than to handleError, so
     * they are checked: status 500, or a 2xx reply without a body, posts its status code to
     * commentError and stops.
     */
    private fun handleCreateSuccess(response: Response<EmptyWrapperModel>, commentString: String?) {
        val restResponse = response.body()

        if (!response.isSuccessful || restResponse == null) {
            Log.e("F100", "Error creating portfolio")
            commentError.postValue(response.code())
            return
        }

        commentState.postValue(commentString)
    }

    /**
     * Reached when no response was delivered, such as on network failure; the outcome becomes a
     * generic message instead of an error code.
     */
    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }
}
