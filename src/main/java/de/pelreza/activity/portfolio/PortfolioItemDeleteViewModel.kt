/*
 * Deletes one portfolio position through the portfolio web service and reports the outcome through
 * LiveData. deletePosition runs the request on the io scheduler and handles the response on the
 * main thread. A successful response with a non-null body posts the (name, isin) pair to
 * deleteItemState. A network error, an unsuccessful status or a null body posts a generic error
 * message instead.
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
import de.pelreza.utils.viewmodel.ViewModelProcessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PortfolioItemDeleteViewModel : BaseViewModel() {

    /**
     * Holds the name and isin of the last deleted position; isin is not sent to the service, it is
     * only handed back to observers.
     */
    private val deleteItemState: MutableLiveData<Pair<String, String?>> = MutableLiveData()

    fun liveDeletePositionState(): LiveData<Pair<String, String?>> = deleteItemState

    fun deletePosition(name: String,
                       idNotation: String?,
                       idInstrument: String? = null,
                       isin: String?) {

        // Clearing first disposes any earlier subscription held in disposables, so an older
        // request still in flight no longer reaches the callbacks below.
        disposables.clear()

        disposables.add(ApiServiceBuilder.service(PortfolioService::class.java)
                .deletePosition(name, idNotation, idInstrument)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("portfolio", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("portfolio", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                            onDeletePositionSuccess(response, Pair(name, isin))
                        },
                    { error ->
                            handleError(error)
                        }))
    }

    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onDeletePositionSuccess(response: Response<EmptyWrapperModel>, pair: Pair<String, String?>) {
        val portfolio = response.body()

        // An HTTP error status and a null body both count as failure, and in that case no pair is
        // posted.
        if (response.isSuccessful && portfolio != null) {
            deleteItemState.postValue(pair)
        } else {
            Log.e("F100", "Error deleting position")
            message.postValue(ViewModelMessage(R.string.string_generic_error))
        }
    }

}
