/*
 * Books a new cash reserve entry or changes an existing one through the portfolio web service, and
 * reports the outcome through LiveData. cashReserve picks the change call when a transaction is
 * given and the booking call otherwise. Both calls post LOADING when subscribed and IDLE when
 * finished to the inherited state, run on the io scheduler and deliver on the main thread. A
 * successful response with a body publishes the submitted amount and timestamp. A failed response
 * or a thrown error posts ERROR instead.
 */
package de.pelreza.activity.portfolio

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.Pair

import retrofit2.Response

class PortfolioCashReserveViewModel: BaseViewModel() {

    /**
     * Holds the amount string and the raw millisecond timestamp that were sent, not the formatted
     * date string.
     */
    private val cashReserveState = MutableLiveData<Pair<String, Long>>()

    fun liveCashReserveState(): LiveData<Pair<String, Long>> = cashReserveState

    fun cashReserve(identifier: IdentifierModel, transaction: PortfolioTransactionModel?, transactionCashAmount: String, transactionDate: Long) {
        // Held subscriptions are cleared before the new request is added, so this view model holds
        // one request from this method at a time.
        disposables.clear()

        // Formats as day.month.year hour:minute on a 24-hour clock in the device's default time
        // zone, so seconds and milliseconds are not sent.
        val dateString = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN).format(Date(transactionDate))

        // A non-null transaction means an existing entry is changed by its idTransaction; with
        // null, a new entry is booked without any transaction id.
        if (transaction != null) {
            disposables.add(
                ApiServiceBuilder.service(PortfolioService::class.java)
                    .cashReserveChange(identifier.entityValue, transaction.idTransaction, transactionCashAmount, "0", dateString)
                    .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                    .doFinally { _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleCashReserveEditSuccess(it, Pair(transactionCashAmount, transactionDate)) }) { handleError(it) }
            )
        } else {
            disposables.add(
                ApiServiceBuilder.service(PortfolioService::class.java)
                    .cashReserveBook(identifier.entityValue, transactionCashAmount, dateString)
                    .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                    .doFinally { _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleCashReserveEditSuccess(it, Pair(transactionCashAmount, transactionDate)) }) { handleError(it) }
            )
        }
    }

    /**
     * Covers exceptions such as network failures; HTTP error statuses arrive in
     * handleCashReserveEditSuccess instead.
     */
    private fun handleError(error: Throwable) {
        Log.e("F100", "Error occured", error)
        _state.postValue(ViewModelState.ERROR)
    }

    /**
     * The Retrofit Response wraps non-2xx answers, so success needs both a 2xx status and a
     * non-null body; an empty 2xx body also counts as an error here.
     */
    private fun handleCashReserveEditSuccess(response: Response<EmptyWrapperModel>, result: Pair<String, Long>) {
        if (response.isSuccessful && response.body() != null) {
            cashReserveState.postValue(result)
        } else {
            Log.e("F100", "Error creating portfolio")
            _state.postValue(ViewModelState.ERROR)
        }
    }
}
