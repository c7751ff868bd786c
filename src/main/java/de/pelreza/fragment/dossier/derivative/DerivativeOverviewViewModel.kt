/*
 * Fetches the derivative snapshot for the current identifier and publishes it, along with the
 * loading state and error messages, through LiveData. load first checks connectivity, then
 * subscribes on the IO scheduler and delivers results on the main thread. The state is set to
 * LOADING on subscribe and to IDLE when the stream ends, whatever the outcome. A response that is
 * unsuccessful or has no body is turned into an error message instead of a snapshot.
 */
package de.pelreza.fragment.dossier.derivative

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.DerivativeService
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

class DerivativeOverviewViewModel : BaseViewModel() {

    // region LiveData

    // Snapshot
    private val snapshot = MutableLiveData<DerivativeSnapshotWrapperModel>()
    /**
     * Exposes the snapshot read-only, so only this class can post new values.
     */
    fun liveSnapshot(): LiveData<DerivativeSnapshotWrapperModel> {
        return snapshot
    }

    // endregion LiveData

    // region parameters
    var identifier: Identifier? = null
    // endregion parameters

    fun load(context: Context) {

        // When offline, no request is made; an error message is posted and the state is set to
        // IDLE directly.
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            _state.postValue(ViewModelState.IDLE)
            return
        }

        // Request snapshot
        identifier?.let {

            // Each call adds a new subscription to the base class's disposables, so a refresh
            // during a running request starts a second one.
            disposables.add(
                ApiServiceBuilder
                    .service(DerivativeService::class.java)
                    .snapshot(
                        // With error HTTP enabled, the type is sent empty
                        if (Configuration.isErrorHttpEnabled()) "" else it.type.name,
                        it.value,
                        it.codeMarket
                    )
                    .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                    .doFinally { _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleSnapshot(it) },
                        { handleError(it) }
                    )
            )
        }

    }

    /**
     * A 404 reply, for example, has isSuccessful false and goes to handleError, just like a 200
     * reply with an empty body.
     */
    fun handleSnapshot(response: Response<DerivativeSnapshotWrapperModel>) {
        val snapshot = response.body()
        if (response.isSuccessful && snapshot != null) {
            this.snapshot.postValue(snapshot)
        } else {
            handleError(Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * Logs the error and posts a message with the generic error string; the fragment chooses its
     * texts from the throwable's type.
     */
    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving derivative snapshot", throwable)
        message.postValue(
            ViewModelMessage(
                R.string.string_generic_error,
                throwable
            )
        )
    }
}
