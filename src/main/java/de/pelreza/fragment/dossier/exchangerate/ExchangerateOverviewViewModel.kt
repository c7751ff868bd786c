/*
 * Loads an exchange rate's snapshot and performance for the identifier set by the caller, exposing
 * each as read-only LiveData and reporting failures through the inherited message LiveData. load
 * first checks connectivity. When offline, it reports a NoConnectionException and marks both
 * processes idle without sending any request; with a null identifier it does nothing more.
 * Otherwise two independent requests run on the IO scheduler and are observed on the main thread.
 * Each marks its named process as running on subscribe and idle when it finishes. A successful
 * snapshot is also passed on to loadProdo.
 */
package de.pelreza.fragment.dossier.exchangerate

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.R
import de.pelreza.fragment.dossier.prodo.ProdoWidgetViewModel
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.exchange_rate.ExchangeRateSnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.ExchangerateService
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.resources.Configuration
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.NetUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ExchangerateOverviewViewModel : ProdoWidgetViewModel() {
    private val snapshot = MutableLiveData<ExchangeRateSnapshotWrapperModel>()
    private val performance = MutableLiveData<PerformanceWrapperModel>()
    /**
     * This must be set before load; while it is null, load only performs the connectivity check.
     */
    var identifier: Identifier? = null

    fun liveSnapshot(): LiveData<ExchangeRateSnapshotWrapperModel> = snapshot
    fun livePerformance(): LiveData<PerformanceWrapperModel> = performance

    fun load(context: Context) {
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            updateProcess("snapshot", ViewModelProcessState.IDLE)
            updateProcess("performance", ViewModelProcessState.IDLE)
            return
        }

        identifier?.let { identifier ->
            disposables.add(
                ApiServiceBuilder
                    .service(ExchangerateService::class.java)
                    .snapshot(if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name, identifier.value, identifier.codeMarket)
                    .doOnSubscribe { updateProcess("snapshot", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("snapshot", ViewModelProcessState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleSnapshot(it) },
                        { handleError(it) }
                    )
            )
            // The two requests run independently. One failing does not cancel the other. Snapshot
            // failures are reported through handleError, performance failures are only logged.
            disposables.add(
                ApiServiceBuilder
                    .service(InstrumentService::class.java)
                    .performance(identifier.type.name, identifier.value, identifier.codeMarket)
                    .doOnSubscribe { updateProcess("performance", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("performance", ViewModelProcessState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handlePerformance(it) },
                        { Log.e("F100", "Error retrieving exchange rate performance", it) }
                    )
            )
        }
    }

    /**
     * A response counts as success only when its status is successful and its body is non-null.
     * Anything else, such as an error status, is reported as a plain Throwable, so observers see
     * it as a server failure rather than a connection one. The quote's formatted name, WKN and
     * ISIN go to loadProdo; the last two are null when the quote is null.
     */
    fun handleSnapshot(response: Response<ExchangeRateSnapshotWrapperModel>) {
        response.body().let {
            if (response.isSuccessful && it != null) {
                snapshot.postValue(it)
                loadProdo(MegaGridUtils.formatInstrumentName(it.quote), it.quote?.wkn, it.quote?.isin)
            } else handleError(Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * This uses the same success test as handleSnapshot, but a failure is only logged. The
     * performance LiveData therefore keeps its previous value and no error message is posted.
     */
    private fun handlePerformance(response: Response<PerformanceWrapperModel>) {
        response.body().let {
            if (response.isSuccessful && it != null) {
                performance.postValue(it)
            } else Log.e("F100", "Error retrieving exchange rate performance", Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * Shared by the offline check and the snapshot request. Observers receive the throwable along with
     * the generic string, which lets them show a connection-specific text.
     */
    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving exchange rate snapshot", throwable)
        message.postValue(ViewModelMessage(R.string.string_generic_error, throwable))
    }
}
