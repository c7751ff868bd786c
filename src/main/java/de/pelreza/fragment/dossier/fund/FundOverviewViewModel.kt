/*
 * Fetches a fund snapshot and a performance series with RxJava and publishes them through LiveData
 * and the state and message streams inherited from BaseViewModel. Each request runs on the IO
 * scheduler, and its result is handled on the main thread. setIdentifier must be called before
 * load, because load reads the stored identifier and requests nothing without it. Both requests
 * share one counter that decides when IDLE is posted, so the loading state lasts until whichever
 * request ends last. Every connection or snapshot-side failure ends in handleError.
 */
package de.pelreza.fragment.dossier.fund

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.fund.FundSnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.FundService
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

import java.util.concurrent.atomic.AtomicInteger

import retrofit2.Response

/**
 * Loads a fund's snapshot and performance for the identifier set beforehand and exposes both as
 * LiveData. Snapshot failures are reported through message, performance failures are only logged.
 */
class FundOverviewViewModel : BaseViewModel() {

    private var identifier: Identifier? = null
    private val snapshot = MutableLiveData<FundSnapshotWrapperModel>()
    private val performance = MutableLiveData<PerformanceWrapperModel>()
    /**
     * Counts requests still in flight across both chains. For example, two subscriptions raise it
     * to 2, the first to finish lowers it to 1 without posting IDLE, and the second brings it to 0
     * and posts IDLE. Calling load again before both end adds to the same count.
     */
    private val running = AtomicInteger()

    /**
     * Only stored here, so it takes effect on the next load call.
     */
    fun setIdentifier(value: Identifier?) {
        identifier = value
    }

    fun liveSnapshot(): LiveData<FundSnapshotWrapperModel> {
        return snapshot
    }

    fun livePerformance(): LiveData<PerformanceWrapperModel> {
        return performance
    }

    fun load(context: Context) {
        // When offline, no request starts and the counter is left untouched. The error still
        // becomes a message, and IDLE is posted so the view can stop its progress indicators.
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            _state.postValue(ViewModelState.IDLE)
            return
        }

        // Without an identifier nothing is requested and IDLE is posted. The two requests run
        // independently: each posts LOADING when subscribed, IDLE is posted once the last running
        // one ends, and each subscription is kept in disposables.
        identifier?.let { identifier ->
            disposables.add(ApiServiceBuilder.service(FundService::class.java)
                    .snapshot(if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name,
                            identifier.value, identifier.codeMarket)
                    .doOnSubscribe { running.incrementAndGet(); _state.postValue(ViewModelState.LOADING) }
                    .doFinally { if (running.decrementAndGet() == 0) _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({response -> handleSnapshot(response)}) {
                        // Transport errors for the snapshot take the same path as a bad response,
                        // so they also end as the generic error message.
                        throwable -> handleError(throwable)
                    }
            )

            disposables.add(ApiServiceBuilder.service(InstrumentService::class.java)
                    .performance(identifier.type.name, identifier.value, identifier.codeMarket)
                    .doOnSubscribe { running.incrementAndGet(); _state.postValue(ViewModelState.LOADING) }
                    .doFinally { if (running.decrementAndGet() == 0) _state.postValue(ViewModelState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        response -> handlePerformance(response)
                    },
                    {
                        // Performance errors never reach message. doFinally still lowers the
                        // counter, so the loading state ends as usual.
                        throwable -> Log.e("F100", "Error retrieving fund performance", throwable)
                    })
            )
        } ?: _state.postValue(ViewModelState.IDLE)
    }

    /**
     * A null response, an unsuccessful status and an empty body are only logged, so the snapshot
     * stays shown. Only a non-null body reaches performance.
     */
    private fun handlePerformance(response: Response<PerformanceWrapperModel>?) {
        if (response?.isSuccessful == true) {
            // A null body inside a successful response gets its own log text, separate from the
            // else branch.
            response.body()?.let { model -> performance.postValue(model) }
                    ?: Log.e("F100", "Error retrieving fund performance", Throwable("Response body is null"))
        }
        else {
            Log.e("F100", "Error retrieving fund performance", Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * Reads the body before checking the status. A non-successful status or a null body becomes a
     * Throwable published as the generic error, and snapshot keeps its last value.
     */
    fun handleSnapshot(response: Response<FundSnapshotWrapperModel>) {
        response.body().let {
            if (response.isSuccessful && it != null) {
                snapshot.postValue(it)
            } else {
                handleError(Throwable("Request was not successful or body was null"))
            }
        }
    }

    /**
     * Shared by the offline case, snapshot transport errors and bad snapshot responses. The log
     * text always names the snapshot, and the message carries R.string.string_generic_error
     * together with the cause.
     */
    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving fund snapshot", throwable)
        message.postValue(ViewModelMessage(R.string.string_generic_error, throwable))
    }
}
