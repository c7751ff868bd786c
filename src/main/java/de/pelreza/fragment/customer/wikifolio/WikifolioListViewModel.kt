/*
 * Loads the wikifolio microsite from the customer web API and exposes it to WikifolioListFragment
 * together with loading state and error messages. Creating the view model starts the first fetch
 * through refresh, and each later refresh subscribes a new request tracked in the inherited
 * disposables. A successful response with a body is posted to microsite. Failed responses, missing
 * bodies and thrown errors all end in handleError.
 */
package de.pelreza.fragment.customer.wikifolio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioMicrositeWrapperModel
import de.pelreza.net.service.api.json.v1.CustomerService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WikifolioListViewModel : BaseViewModel() {

    /**
     * Only readable from outside through liveMicrosite.
     */
    private val microsite = MutableLiveData<WikifolioMicrositeWrapperModel>()

    init {
        // Fetching starts as soon as the view model is created, so the fragment never has to
        // trigger the first load.
        refresh()
    }

    fun liveMicrosite(): LiveData<WikifolioMicrositeWrapperModel> {
        return microsite
    }

    fun refresh() {
        // The request runs on the io scheduler and results arrive on the main thread. The LOADING
        // and IDLE hooks sit before subscribeOn and observeOn, so they may run off the main
        // thread, hence postValue. IDLE is posted on success and on error alike.
        disposables.add(
            ApiServiceBuilder.service(CustomerService::class.java)
                .wikifolioMicrosite()
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleMicrosite, ::handleError)
        )
    }

    private fun handleMicrosite(
        response: Response<WikifolioMicrositeWrapperModel>
    ) {
        val model = response.body()
        // A status outside the success range or a missing body is treated the same as a thrown
        // error.
        if (!response.isSuccessful || model == null) {
            handleError(Exception("Response failed/body was null"))
            return
        }

        microsite.postValue(model)
    }

    /**
     * Also serves as the error callback of the subscription in refresh.
     */
    fun handleError(throwable: Throwable) {
        message.postValue(ViewModelMessage(R.string.string_generic_error))
        Log.e("F100", "Error while getting wikifolio list", throwable)
    }
}
