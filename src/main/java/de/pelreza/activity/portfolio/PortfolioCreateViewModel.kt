/*
 * Sends a portfolio creation request with a name, currency and optional cash amount, and reports
 * the result through separate LiveData channels. The request posts LOADING and IDLE to the
 * inherited state, runs on the io scheduler and delivers on the main thread. A 2xx response with a
 * body publishes the portfolio name. Any other response publishes its HTTP status, and a thrown
 * error posts only a generic message.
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

class PortfolioCreateViewModel : BaseViewModel() {

    private val createState = MutableLiveData<String>()
    private val createError = MutableLiveData<Int>()

    fun liveCreate(): LiveData<String> = createState
    fun liveCreateError(): LiveData<Int> = createError

    fun createPortfolio(name: String, isoCurrency: String, amountCash: String?) {
        // Clearing first leaves only the newest creation request held in disposables.
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(PortfolioService::class.java)
                .create(name, isoCurrency, amountCash)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleCreateSuccess(it, name) }) { handleError(it) }
        )
    }

    /**
     * Unlike an HTTP failure, a thrown error posts no createError code; it sends only a generic
     * message resource.
     */
    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    /**
     * The name comes from the request arguments because the response body carries nothing used
     * here.
     */
    private fun handleCreateSuccess(response: Response<EmptyWrapperModel>, name: String) {
        if (response.isSuccessful && response.body() != null) {
            createState.postValue(name)
        } else {
            Log.e("F100", "Error creating portfolio")
            createError.postValue(response.code())
        }
    }
}
