/*
 * Drives a stock report teaser in three steps. exists stores its arguments, fetches the latest
 * report off the main thread and keeps the metadata only when the report is owned. createPdfIntent
 * loads a report's PDF file and emits a view intent for it. Both calls share one mutable
 * ViewState, posted as LOADING before the work and IDLE after it succeeds or fails. Both clear the
 * inherited disposables before adding their own subscription. refresh repeats exists with the
 * stored arguments.
 */
package de.pelreza.viewmodel

import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hadilq.liveevent.LiveEvent

import de.pelreza.R
import de.pelreza.model.stockreport.StockreportMetadata
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.utils.stockreport.StockreportUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class StockreportTeaserViewModel : BaseViewModel() {

    private var isin: String? = null
    private var date: String? = null
    private var name: String? = null

    /**
     * One instance is changed and posted every time, so observers always receive the same object,
     * and postValue may merge quick updates so that only the latest is delivered.
     */
    private val currentViewState = ViewState()
    private val liveViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = liveViewState

    /**
     * LiveEvent hands each posted intent to observers once rather than replaying it to new
     * observers.
     */
    val pdfIntent = LiveEvent<Intent>()

    fun refresh() {

        // Copied into locals so the null checks smart-cast; refresh does nothing until exists has
        // been called with a non-null date.
        val isin = this.isin
        val date = this.date
        val name = this.name
        if (isin != null && date != null && name != null) {

            exists(isin, date, name)
        }
    }

    /**
     * date may be null and is stored but never passed to the fetch, which uses only isin and name.
     */
    fun exists(isin: String, date: String?, name: String) {

        this.isin = isin
        this.date = date
        this.name = name

        disposables.clear()
        disposables.add(
                StockreportUtils.getLatestReport(isin, name)
                    .doOnSubscribe {
                        // Placed above subscribeOn, this runs on the io thread, so the shared state
                        // is written on the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            currentViewState.state = ViewModelState.LOADING
                            liveViewState.postValue(currentViewState)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                onExists(it)
                            },
                            {
                                onExistsError(it)
                            }
                    )
        )
    }

    private fun onExists(result: StockreportUtils.LatestReportResult) {

        // For a report that is not owned, metadata is cleared, so observers only ever receive
        // metadata for owned reports.
        if (result.isOwned) {
            currentViewState.metadata = result.metadata
        } else {
            currentViewState.metadata = null
        }
        currentViewState.state = ViewModelState.IDLE
        liveViewState.postValue(currentViewState)
    }

    private fun onExistsError(throwable: Throwable) {

        // Metadata is cleared on failure, so a result from an earlier call is not left in the
        // posted state.
        currentViewState.metadata = null
        currentViewState.state = ViewModelState.IDLE
        liveViewState.postValue(currentViewState)

        message.postValue(ViewModelMessage(R.string.string_generic_error))
        Log.e("F100Srp", "error checking stockreport existence", throwable)
    }

    fun createPdfIntent(metadata: StockreportMetadata) {

        disposables.clear()
        disposables.add(
                StockreportUtils.getReportPdfFile(metadata)
                    .doOnSubscribe {
                        currentViewState.state = ViewModelState.LOADING
                        liveViewState.postValue(currentViewState)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                onCreatePdfIntent(it)
                            },
                            {
                                onCreatePdfIntentError(it)
                            }
                    )
        )
    }

    private fun onCreatePdfIntent(file: File) {

        // Only the file's absolute path is passed on to build the intent that opens the PDF.
        val intent = StockreportUtils.buildPdfIntent(file.absolutePath)
        currentViewState.state = ViewModelState.IDLE
        liveViewState.postValue(currentViewState)
        pdfIntent.postValue(intent)
    }

    private fun onCreatePdfIntentError(throwable: Throwable) {

        currentViewState.state = ViewModelState.IDLE
        liveViewState.postValue(currentViewState)

        message.postValue(ViewModelMessage(R.string.string_generic_error))
        Log.e("F100Srp", "error checking stockreport existence", throwable)
    }

    /**
     * state starts as LOADING, and both fields are vars so the single shared instance can be
     * updated in place.
     */
    data class ViewState(
            var metadata: StockreportMetadata? = null,
            var state: ViewModelState = ViewModelState.LOADING
    )
}
