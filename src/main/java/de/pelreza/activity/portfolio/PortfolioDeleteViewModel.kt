/*
 * Deletes a portfolio by name through the remote portfolio service and publishes the outcome for
 * an observing screen. Each call cancels any earlier request, marks the shared state LOADING while
 * it runs and IDLE when it ends. A successful response posts the name, a rejected response posts
 * its HTTP code, and a thrown error posts a generic message.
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

class PortfolioDeleteViewModel : BaseViewModel() {

    private val deleteState = MutableLiveData<String>()
    private val deleteError = MutableLiveData<Int>()

    fun liveDelete(): LiveData<String> = deleteState
    fun liveDeleteError(): LiveData<Int> = deleteError

    fun deletePortfolio(name: String) {
        // Disposing earlier requests first means only the latest delete can post a result.
        disposables.clear()
        // The subscribe and finally callbacks run off the main thread, so state is set with
        // postValue rather than setValue.
        val d = ApiServiceBuilder.service(PortfolioService::class.java).delete(name)
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: Response<EmptyWrapperModel> -> handleDeleteSuccess(response, name) },
                { error: Throwable -> handleError(error) }
            )
        disposables.add(d)
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    /**
     * Success needs both a 2xx status and a non-null body. For example, a 500 response posts 500
     * to deleteError, and the activity then closes as canceled.
     */
    private fun handleDeleteSuccess(response: Response<EmptyWrapperModel>, name: String) {
        val portfolio: EmptyWrapperModel? = response.body()
        if (response.isSuccessful && portfolio != null) {
            deleteState.postValue(name)
        } else {
            Log.e("F100", "Error creating portfolio")
            deleteError.postValue(response.code())
        }
    }
}
