/*
 * Loads the wikifolio matching-products data for an identifier through the customer web service
 * and exposes it as LiveData. It posts loading and idle states around each request, and a generic
 * error message on failure. Setting identifier starts a fetch, and refresh can repeat it. Results
 * go through handleUnderlying into underlying, and failures go through handleError into message.
 */
package de.pelreza.fragment.customer.wikifolio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.net.service.api.json.v1.CustomerService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WikifolioUnderlyingViewModel : BaseViewModel() {

    /**
     * Every assignment calls refresh, including null or the same value. A null value makes refresh
     * return without sending a request.
     */
    var identifier: Identifier? = null
        set(value) {
            field = value

            refresh()
        }

    private val underlying = MutableLiveData<WikifolioGlobalTradesAndCommentsListWrapperModel>()

    fun liveUnderlying(): LiveData<WikifolioGlobalTradesAndCommentsListWrapperModel> = underlying

    fun refresh() {
        val identifier = identifier ?: return

        // Each request's subscription joins disposables. The call runs on the io scheduler and
        // results arrive on the main thread. IDLE is posted after both success and error.
        disposables.add(ApiServiceBuilder.service(CustomerService::class.java)
                .wikifolioMatchingProducts(
                        identifier.type.name,
                        identifier.value,
                        identifier.codeMarket
                )
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUnderlying, this::handleError)
        )
    }

    private fun handleUnderlying(response: Response<WikifolioGlobalTradesAndCommentsListWrapperModel>) {
        val model = response.body()
        // A non-2xx status or a missing body is reported through handleError instead of posting a
        // value.
        if (response.isSuccessful && model != null) {
            underlying.postValue(model)
        } else {
            handleError(Exception("Response failed/body was null"))
        }
    }

    fun handleError(throwable: Throwable) {
        message.postValue(ViewModelMessage(R.string.string_generic_error))
        Log.e("F100", "Error while getting wikifolio underlying matching products", throwable)
    }
}
