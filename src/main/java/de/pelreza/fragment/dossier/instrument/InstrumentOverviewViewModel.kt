/*
 * Loads a snapshot and a performance record for one instrument and exposes each through LiveData.
 * setIdentifier must be called before refresh, because refresh sends nothing while the identifier
 * is null. refresh starts two independent requests on the IO scheduler, tracks each as its own
 * named process, and delivers results on the main thread. A successful snapshot also triggers
 * loadProdo in the parent view model. Snapshot failures reach the user through handleError, while
 * performance failures are only logged.
 */
package de.pelreza.fragment.dossier.instrument

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.fragment.dossier.prodo.ProdoWidgetViewModel
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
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

class InstrumentOverviewViewModel : ProdoWidgetViewModel() {

	private val snapshot = MutableLiveData<SnapshotWrapperModel>()
	private val performance = MutableLiveData<PerformanceWrapperModel>()

	private var identifier: Identifier? = null

	fun setIdentifier(identifier: Identifier?) {
		this.identifier = identifier
	}

	/**
	 * Callers get read-only LiveData, so only this view model posts values.
	 */
	fun liveSnapshot() = snapshot as LiveData<SnapshotWrapperModel>
	fun livePerformance() = performance as LiveData<PerformanceWrapperModel>

	fun refresh(context: Context) {
		// When offline, one generic error is posted and both processes are set to IDLE without any
		// request being made.
		if (!NetUtils.isNetworkAvailable(context)) {
			handleError(NoConnectionException())
			updateProcess("snapshot", ViewModelProcessState.IDLE)
			updateProcess("performance", ViewModelProcessState.IDLE)
			return
		}

		// With a null identifier nothing is requested and no process state changes.
		identifier?.let {
			// snapshot
			disposables.add(ApiServiceBuilder.service(InstrumentService::class.java)
				.snapshot(if (Configuration.isErrorHttpEnabled()) "" else it.type.name, it.value, it.codeMarket)
				.doOnSubscribe { updateProcess("snapshot", ViewModelProcessState.RUNNING) }
				.doFinally { updateProcess("snapshot", ViewModelProcessState.IDLE) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::handleSnapshot, ::handleError)
			)

			// performance
			disposables.add(ApiServiceBuilder.service(InstrumentService::class.java)
				.performance(it.type.name, it.value, it.codeMarket)
				.doOnSubscribe { updateProcess("performance", ViewModelProcessState.RUNNING) }
				.doFinally { updateProcess("performance", ViewModelProcessState.IDLE) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::handlePerformance) { Log.e("F100", "Error while getting performance", it) }
			)
		}
	}

	fun handleSnapshot(response: Response<SnapshotWrapperModel>) {
		when (response.isSuccessful) {
			// A successful response with a null body falls through to the elvis branch and is
			// treated as a failure.
			true -> response.body()?.let {
				this.snapshot.postValue(it)

				// The prodo widget is loaded only after a snapshot has been posted.
				loadProdo(MegaGridUtils.formatInstrumentName(it.quote), it.quote.wkn, it.quote?.isin)
			} ?: handleError(Exception("Response failed/body was null"))
			false -> handleError(Exception("Response failed/body was null"))
		}
	}

	private fun handlePerformance(it: Response<PerformanceWrapperModel>) {
		when (it.isSuccessful) {
			true -> it.body()?.let {
				// A failed or empty performance response only writes to the log; no message
				// reaches the user.
				this.performance.postValue(it)
			} ?: Log.e("F100", "Error while getting performance", Throwable("Request was not successful or body was null"))
			false -> Log.e("F100", "Error while getting performance", Throwable("Request was not successful or body was null"))
		}
	}

	/**
	 * Every snapshot failure posts the same generic error message; performance failures are only
	 * logged.
	 */
	fun handleError(throwable: Throwable) {
		// The throwable travels with the message alongside the generic error string.
		message.postValue(ViewModelMessage(R.string.string_generic_error, throwable))
		// The log text names the snapshot even when the cause is the offline check in refresh.
		Log.e("F100", "Error while getting snapshot", throwable)
	}

}
