/*
 * Runs three Retrofit requests through RxJava: a price lookup, adding a payout and changing a
 * payout. Each runs on the IO scheduler and delivers its result on the main thread, and results
 * are exposed read-only as LiveData. All requests share the inherited disposables, which are
 * cleared at the start of each call, so starting one request disposes any request still pending. A
 * successful response with a body is posted to its LiveData, a failed response is only logged, and
 * a thrown error posts a generic message.
 */
package de.pelreza.activity.portfolio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.net.service.api.json.v1.IdentifierService
import de.pelreza.net.service.api.json.v1.PortfolioService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class PortfolioItemAddPayoutViewModel : BaseViewModel() {
    /**
     * These are private and writable only here; the activity sees them through the LiveData
     * getters below.
     */
    private val price: MutableLiveData<PriceWrapperModel> = MutableLiveData()
    private val addPayoutState: MutableLiveData<EmptyWrapperModel> = MutableLiveData()
    private val changePayoutState:  MutableLiveData<EmptyWrapperModel>  = MutableLiveData()

    fun livePrice(): LiveData<PriceWrapperModel> = price
    fun liveAddPayoutState(): LiveData<EmptyWrapperModel> = addPayoutState
    fun liveChangePayoutState(): LiveData<EmptyWrapperModel> = changePayoutState

    fun loadPrice(identifier: Identifier) {
        // Clearing disposes any earlier request. For example, a payout submitted while the price
        // is still loading drops the price result.
        disposables.clear()
        val service = ApiServiceBuilder.service(IdentifierService::class.java)
        disposables.add(
            service.price(identifier.type.name,  identifier.value, identifier.codeMarket)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("price", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("price", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPriceSuccess, ::handleError))
    }

    fun addPayout(name: String, idTypePayout: Int, idNotation:String, datetimePayout:String, amountPayout:String) {
        disposables.clear()
        val service = ApiServiceBuilder.service(PortfolioService::class.java)
        disposables.add(
            service.addPayout(name,idNotation,idTypePayout.toString(),datetimePayout,amountPayout)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("addPayout", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("addPayout", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onAddPayoutSuccess, ::handleError))
    }

    fun changePayout(name: String, idTypePayout: Int, idNotation:String, datetimePayout:String, amountPayout:String, idPayout:String) {
        disposables.clear()
        val service = ApiServiceBuilder.service(PortfolioService::class.java)
        disposables.add(
            service.changePayout(name, idNotation, idTypePayout.toString(),datetimePayout,amountPayout,idPayout)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { updateProcess("changePayout", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("changePayout", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onChangePayoutSuccess, ::handleError))
    }

    /**
     * A non-2xx status or an empty body posts nothing to the LiveData or to message, so the
     * activity neither finishes nor shows an error for it.
     */
    private fun onChangePayoutSuccess(response: Response<EmptyWrapperModel>){
        val model = response.body()
        if (response.isSuccessful && model != null) {
            changePayoutState.postValue(model)

        } else {
            Log.e("F100", "Error adding payout")
        }
    }

    /**
     * This path covers failures thrown by the request, such as network or parsing errors. It posts
     * the generic error text through the inherited message LiveData.
     */
    private fun handleError(throwable: Throwable) {
        Log.e("F100", "Error occured", throwable)
        message.postValue(ViewModelMessage(R.string.string_generic_error))
    }

    private fun onPriceSuccess(response: Response<PriceWrapperModel>){
        val model = response.body()
        if (response.isSuccessful && model != null) {
            // postValue is used even though the result already arrives on the main thread, so the
            // activity observes it on a later main-thread pass.
            price.postValue(model)

        } else {
            Log.e("F100", "Error getting portfolio")
        }
    }

    private fun onAddPayoutSuccess(response: Response<EmptyWrapperModel>){
        val model = response.body()
        if (response.isSuccessful && model != null) {
            addPayoutState.postValue(model)

        } else {
            Log.e("F100", "Error adding payout")
        }
    }
}
