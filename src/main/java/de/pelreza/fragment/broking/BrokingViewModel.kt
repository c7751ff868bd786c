/*
 * Fetches the price and the broker list for an identifier through two independent Retrofit calls
 * wrapped in RxJava. Each call runs on the IO scheduler and delivers its result on the main
 * thread. Each reports RUNNING and then IDLE to BaseViewModel's process tracking under its own
 * key. A successful response with a body is posted to its LiveData; failures are only logged, so
 * observers receive nothing for that call.
 */
package de.pelreza.fragment.broking

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v2.broker.BrokerListWrapperModel
import de.pelreza.net.service.api.json.v1.BrokingService
import de.pelreza.net.service.api.json.v2.BrokerListService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelProcessState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class BrokingViewModel : BaseViewModel() {
    /**
     * Keeps the last posted value, which LiveData redelivers to an observer that starts observing
     * again.
     */
    private val price: MutableLiveData<PriceWrapperModel> = MutableLiveData<PriceWrapperModel>()
    private val brokerList: MutableLiveData<BrokerListWrapperModel> = MutableLiveData<BrokerListWrapperModel>()

    fun livePrice(): LiveData<PriceWrapperModel> {
        return price
    }

    fun liveBrokerlist(): LiveData<BrokerListWrapperModel> {
        return brokerList
    }

    /**
     * Each call adds two new subscriptions to the disposables; calling it again while requests are
     * running starts another pair without cancelling the first.
     */
    fun loadData(identifier: Identifier) {


        getDisposables().add(
            ApiServiceBuilder
                .service(BrokingService::class.java)
                .price(identifier.getType().name, identifier.getValue())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _ -> updateProcess("price", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("price", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> this.onPriceSuccess(response) },
                    { err -> Log.e("F100", "Error getting price", err) }
                ))


        // load brokerlist async

        getDisposables().add(
            ApiServiceBuilder
                .service(BrokerListService::class.java)
                .brokerList(identifier.getType().name, identifier.getValue())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _ -> updateProcess("broker list", ViewModelProcessState.RUNNING) }
                .doFinally { updateProcess("broker list", ViewModelProcessState.IDLE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onBrokerListSuccess(response) },
                    { error -> Log.e("F100", "Error getting broker list", error) }
                )
        )
    }

    /**
     * A non-successful status or a null body is logged and not posted, so the fragment keeps
     * waiting for a price.
     */
    private fun onPriceSuccess(response: Response<PriceWrapperModel>) {
        val body: PriceWrapperModel? = response.body()
        if (response.isSuccessful && body != null) {
            price.postValue(body)
        } else {
            Log.e("F100", "Error getting price")
        }
    }

    /**
     * Same rule as for the price: only a successful response with a body reaches the brokerList
     * LiveData.
     */
    private fun onBrokerListSuccess(response: Response<BrokerListWrapperModel>) {
        val body: BrokerListWrapperModel? = response.body()

        if (response.isSuccessful && body != null) {
            brokerList.postValue(body)
        } else {
            Log.e("F100", "Error getting broker list")
        }
    }
}
