/*
 * Fetches one instrument snapshot over the network and exposes it as observable data. The caller
 * sets an identifier, then calls load or refresh. The request runs on an IO thread with LOADING
 * and IDLE states around it, and the result is posted to the snapshot LiveData or turned into a
 * generic error message.
 */
package de.pelreza.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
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

class InstrumentSnapshotViewModel : BaseViewModel() {

    private val snapshot = MutableLiveData<SnapshotWrapperModel>()
    private var identifier: Identifier? = null

    fun setIdentifier(identifier: Identifier?) {
        this.identifier = identifier
    }

    fun liveSnapshot(): LiveData<SnapshotWrapperModel> {
        return snapshot
    }

    fun refresh(context: Context) {
        load(context)
    }

    /**
     * The network check comes before the identifier check, so a missing connection is reported
     * even when no identifier is set. Otherwise a null identifier makes the call a silent no-op
     * with no state change.
     */
    fun load(context: Context) {
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            _state.postValue(ViewModelState.IDLE)
            return
        }
        val identifier = this.identifier ?: return
        disposables.add(
            ApiServiceBuilder.service(InstrumentService::class.java)
                .snapshot(
                    if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name,
                    identifier.value,
                    identifier.codeMarket
                )
                .doOnSubscribe {
                    _state.postValue(ViewModelState.LOADING)
                }
                .doFinally {
                    _state.postValue(ViewModelState.IDLE)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SnapshotWrapperModel> ->
                        handleSnapshot(response)
                    },
                    { throwable: Throwable ->
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * A non-2xx response and a successful response without a body, such as an empty 204, are both
     * reported as errors. Only a present body reaches the snapshot.
     */
    fun handleSnapshot(response: Response<SnapshotWrapperModel>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            handleError(Throwable("Request was not successful or body was null"))
            return
        }
        snapshot.postValue(body)
    }

    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving instrument snapshot", throwable)
        message.postValue(
            ViewModelMessage(R.string.string_generic_error, throwable)
        )
    }
}
