/*
 * Loads the wikifolio microsite from the customer web API and exposes it as LiveData, alongside
 * the message and state streams from BaseViewModel. The first request starts from init, and
 * refresh runs again on each pull-to-refresh. Each result goes to handleMicrosite on success or to
 * handleError on failure, and both post to LiveData that the fragment observes.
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

class WikifolioMicrositeViewModel : BaseViewModel() {

    private val microsite: MutableLiveData<WikifolioMicrositeWrapperModel> = MutableLiveData()

    init {
        refresh()
    }

    fun liveMicrosite(): LiveData<WikifolioMicrositeWrapperModel> = microsite

    fun refresh() {
        // The state becomes LOADING on subscribe and IDLE in doFinally, which runs after success,
        // error or disposal alike. The network work runs on the io scheduler, and results are
        // delivered on the main thread.
        val disposable = ApiServiceBuilder
            .service(CustomerService::class.java)
            .wikifolioMicrosite()
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleMicrosite(response) },
                { error -> handleError(error) }
            )
        disposables.add(disposable)
    }

    private fun handleMicrosite(response: Response<WikifolioMicrositeWrapperModel>) {
        val responseBody = response.body()
        // A failed HTTP status or a null body is treated as an error, so observers of
        // liveMicrosite only receive non-null models.
        if (response.isSuccessful && responseBody != null) {
            microsite.postValue(response.body())
        } else {
            handleError(Exception("Response failed/body was null"))
        }
    }

    fun handleError(throwable: Throwable) {
        message.postValue(ViewModelMessage(R.string.string_generic_error))
        Log.e("F100", "Error while getting wikifolio microsite", throwable)
    }
}
