/*
 * Loads the wikifolio snapshot for one identifier and publishes it as LiveData. refresh checks the
 * network, runs the request on an IO thread with LOADING posted at start and IDLE at the end, and
 * handles the result on the main thread. A usable response goes to the snapshot stream; every
 * failure becomes a message carrying its throwable.
 */
package de.pelreza.fragment.customer.wikifolio

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.CustomerService
import de.pelreza.resources.Configuration
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.NetUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class WikifolioSnapshotViewModel : BaseViewModel() {

    private val snapshot = MutableLiveData<WikifolioSnapshotWrapperModel>()
    /**
     * Null until setIdentifier is called, and refresh does nothing while it stays null.
     */
    private var identifier: Identifier? = null

    fun setIdentifier(identifier: Identifier?) {
        this.identifier = identifier
    }

    fun liveSnapshot(): LiveData<WikifolioSnapshotWrapperModel> {
        return snapshot
    }

    fun refresh(context: Context) {
        // Offline: post the connection error and IDLE, then skip the request, so no LOADING is
        // posted.
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            _state.postValue(ViewModelState.IDLE)
            return
        }

        identifier?.let {
            disposables.add(ApiServiceBuilder.service(CustomerService::class.java)
                .wikifolioSnapshot(
                    identifierType = if (Configuration.isErrorHttpEnabled()) "" else it.type.name,
                    identifierValue = it.value,
                    codeMarket = it.codeMarket
                )
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so IDLE follows this
                    // request however it ends.
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleSnapshot(it)
                    },
                    {
                        handleError(it)
                    })
            )
        }
    }

    /**
     * Only a successful response with a body counts; an error status or missing body becomes a
     * generic exception.
     */
    private fun handleSnapshot(response: Response<WikifolioSnapshotWrapperModel>) {
        if (response.isSuccessful && response.body() != null) {
            snapshot.postValue(response.body())
        } else {
            handleError(Exception("Response failed/body was null"))
        }
    }

    /**
     * All error paths end here: the throwable is posted with a generic error string and logged.
     */
    fun handleError(throwable: Throwable) {
        message.postValue(
            ViewModelMessage(
                R.string.string_generic_error,
                throwable
            )
        )
        Log.e("F100", "Error while getting wikifolio snapshot", throwable)
    }
}
