/*
 * Loads the stock report archive for the UI and turns each document into an entry with a download
 * state and latest-report flags. refresh, called on construction, reads from the server when the
 * user is logged in and from the local database otherwise. Both paths first process pending
 * purchases, then refill the shared documents list, mark entries whose PDF already sits in the
 * stockreport folder as READY, and ask the server which reports are the latest per ISIN before
 * posting to groups. refreshGroups reruns only the file check over the stored documents, and
 * generatePdfIntent downloads one PDF, reporting progress through entryStateEvent and the viewer
 * intent through pdfIntent.
 */
package de.pelreza.fragment.stockreport

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hadilq.liveevent.LiveEvent

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.stockreport.StockreportDisplayData
import de.pelreza.model.stockreport.StockreportEntry
import de.pelreza.model.stockreport.StockreportEntryState
import de.pelreza.model.stockreport.StockreportEntryStateEvent
import de.pelreza.model.stockreport.StockreportMetadata
import de.pelreza.net.service.api.v3.StockreportService
import de.pelreza.service.aktienreport.data.model.DocumentDTO
import de.pelreza.sqlite.model.LocalStockreport
import de.pelreza.utils.AuthUtils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.utils.premium.billing.Purchase
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.stockreport.StockreportUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Hashtable

import retrofit2.Response

class StockreportArchiveViewModel : BaseViewModel() {

    /**
     * Shared list that both store methods clear and refill; they return this same instance, and
     * refreshGroups reuses it without reloading.
     */
    private val documents = arrayListOf<StockreportDisplayData>()
    private val entries: MutableLiveData<List<StockreportEntry>> = MutableLiveData()
    /**
     * Keyed by metadata uuid; in mapDocumentsToFiles a value here replaces the AVAILABLE default,
     * but a PDF found on disk still turns the entry READY.
     */
    private val states = Hashtable<String, StockreportEntryState>()
    /**
     * One-shot event carrying the viewer intent once a PDF is available.
     */
    val pdfIntent: LiveEvent<Intent> = LiveEvent()
    /**
     * One-shot per-entry state changes (DOWNLOADING, READY, AVAILABLE) so the list can update a
     * single row.
     */
    val entryStateEvent: LiveEvent<StockreportEntryStateEvent> = LiveEvent()

    init {
        // Loading starts as soon as the view model is created.
        refresh()
    }

    val groups: LiveData<List<StockreportEntry>>
        get() = entries

    /**
     * Starts loading again from data store
     */
    fun refresh() {
        // Login status alone picks the data source; both branches end in the same mapping and
        // latest-report steps.
        if (AuthUtils.isLoggedIn()) {
            getDocumentsFromServer()
        } else {
            getDocumentsFromDatabase()
        }
    }

    /**
     * Refreshes groups from saved documents. This is suitable if documents update
     * but same files should be detected.
     */
    @SuppressLint("CheckResult")
    fun refreshGroups() {
        // Skips purchases and network listing and only re-checks which stored documents now have a
        // file on disk, e.g. after a download finished.
        Single
            .just(documents)
            .flatMap(::mapDocumentsToFiles)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                entries.postValue(it)
            }, {
                message.postValue(ViewModelMessage(R.string.failure_default))
                Log.e(LOG_TAG_ARCHIVE, "Error while getting groups", it)
            })
    }

    private fun getDocumentsFromServer() {
        // Clearing first keeps an older load from posting after this one; PDF downloads from
        // generatePdfIntent share these disposables and are cleared too.
        disposables.clear()
        disposables.add(
            StockreportUtils
                .processUnfinishedAndUnmappedPurchases()
                .toSingleDefault(Unit)
                .flatMap {
                    ApiServiceBuilder
                        .service(StockreportService::class.java)
                        .list(AuthUtils.getAuthToken(F100Application.getInstance()))
                }
                .flatMap { storeDocumentsFromResponse(it) }
                .flatMap(::mapDocumentsToFiles)
                .flatMap(::addOwnedStatusToDocuments)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    entries.postValue(it)
                }, {
                    message.postValue(ViewModelMessage(R.string.failure_default))
                    Log.e(LOG_TAG_ARCHIVE, "Error while getting archive", it)
                })
        )
    }

    private fun getDocumentsFromDatabase() {
        disposables.clear()
        disposables.add(
            StockreportUtils
                .processUnfinishedAndUnmappedPurchases()
                .toSingleDefault(Unit)
                .flatMap {
                    // Only rows with a uuid are read, because the uuid keys the entry states.
                    F100Application.getInstance().data
                        .select(LocalStockreport::class.java)
                        .where(LocalStockreport.UUID.notNull())
                        .get()
                        .observable()
                        .toList()
                }
                .flatMap { storeDocumentsFromDatabase(it) }
                .flatMap(::mapDocumentsToFiles)
                .flatMap(::addOwnedStatusToDocuments)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    entries.postValue(it)
                }, {
                    message.postValue(ViewModelMessage(R.string.failure_default))
                    Log.e(LOG_TAG_ARCHIVE, "Error while getting archive", it)
                })
        )
    }

    /**
     * Clears and fills documents from retrofit response
     */
    private fun storeDocumentsFromResponse(response: Response<List<DocumentDTO>>): Single<List<StockreportDisplayData>> {
        return Single.fromCallable {
            // Needs a non-null body and a successful response; anything else falls through to the
            // exception below, which fails the chain and shows the default failure message.
            response.body()?.takeIf { response.isSuccessful }?.let {
                documents.clear()
                it.forEach { dto -> documents.add(StockreportDisplayData(dto)) }
                return@fromCallable documents
            }

            throw Exception("No Stockreport data received")
        }
    }

    /**
     * Clears and fills documents from local db result
     */
    private fun storeDocumentsFromDatabase(localDocuments: List<LocalStockreport>): Single<List<StockreportDisplayData>> {
        return Single.fromCallable {
            // Clearing before filling keeps repeated refreshes from duplicating documents.
            documents.clear()
            localDocuments.forEach { stockreport -> documents.add(StockreportDisplayData(stockreport)) }
            return@fromCallable documents
        }
    }

    /**
     * Builds state + metadata groups from given list of stock reports
     */
    private fun mapDocumentsToFiles(displayData: List<StockreportDisplayData>?): Single<List<StockreportEntry>> {
        return Single.fromCallable {
            val srpDir = File(F100Application.getInstance().filesDir, "stockreport/")
            // list() is null when the folder does not exist, in which case no entry is marked
            // READY.
            val downloadedFiles = srpDir.list()
            val groups = arrayListOf<StockreportEntry>()
            displayData?.let {
                it.forEach { data ->
                    var state: StockreportEntryState =
                        StockreportEntryState.AVAILABLE
                    // A stored state, if any, replaces AVAILABLE; the file check below can still
                    // override it.
                    states[data.metadata.uuid]?.let { entryState -> state = entryState }

                    // Example: a document whose buildFilename() is in the folder becomes READY
                    // even if its stored state was DOWNLOADING; one not on disk and without a
                    // stored state stays AVAILABLE.
                    downloadedFiles?.let { files ->
                        if (files.contains(
                                data.metadata.buildFilename()
                            )
                        ) {
                            state =
                                StockreportEntryState.READY
                        }
                    }

                    groups.add(
                        StockreportEntry(
                            data,
                            state
                        )
                    )
                }

                return@fromCallable groups
            }

            // Only a null list reaches this; an empty list returns an empty group list.
            throw Exception("No data received")
        }
    }

    /**
     * Fetches the latest reports for the entries' ISINs and marks latest entries and report dates
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun addOwnedStatusToDocuments(list: List<StockreportEntry>): Single<List<StockreportEntry>> {
        return Single.fromCallable {
            // blockingGet runs inside fromCallable, on the io scheduler set by the calling chains.
            // ISINs are de-duplicated and comma-joined, so entries with ISINs A, A and B send
            // "A,B".
            val response = ApiServiceBuilder
                .service(StockreportService::class.java)
                .latest(
                    AuthUtils.getAuthToken(),
                    list.map { it.document.metadata.isin }.distinct().joinToString(",")
                )
                .blockingGet()

            response
                .takeIf { it.isSuccessful }
                ?.body()?.let { latestStockreports ->
                    list.forEach { stockreport ->
                        latestStockreports.forEach { latest ->
                            stockreport.reportDate = latest.date
                            // Looks up the first latest report with the entry's ISIN and decides
                            // the flag from it.
                            latestStockreports
                                .firstOrNull { it.isin == stockreport.document.metadata.isin }
                                .let {
                                    when {
                                        // No latest report for this ISIN counts the entry as the
                                        // latest.
                                        it == null -> stockreport.isLatest = true
                                        // Matching date marks the entry latest; a different date
                                        // leaves isLatest as it was.
                                        it.date == stockreport.document.metadata.date -> {
                                            stockreport.isLatest = true
                                            stockreport.reportDate = it.date
                                        }
                                        else -> {
                                            // do nothing
                                        }
                                    }
                                }
                        }
                    }

                    return@fromCallable list
                }

            // An unsuccessful response or null body fails the whole archive load.
            throw Exception("could not get latest")
        }
    }

    /**
     * Downloads pdf of map entry and generates intent from it.
     * Final intent will be passed by liveData event.
     * Handles current state on multiple subscriptions
     */
    fun generatePdfIntent(document: StockreportDisplayData) {
        // The purchase is built only from the stored purchase JSON; without it the download gets a
        // null orderId.
        val purchase = document.purchaseJson
            ?.let { Purchase("", document.purchaseJson!!, "") }

        disposables.add(
            StockreportUtils.downloadDocument(document.metadata, purchase?.orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // DOWNLOADING is posted only when the PDF is not on disk yet, so opening a
                    // cached file shows no download state.
                    if (!StockreportUtils.pdfExists(document.metadata)) {
                        entryStateEvent.postValue(
                            StockreportEntryStateEvent(
                                document.metadata,
                                StockreportEntryState.DOWNLOADING
                            )
                        )
                    }
                }
                .subscribe(
                    { onGeneratePdfIntent(it, document.metadata) },
                    { onGeneratePdfIntentError(it, document.metadata) }
                )
        )
    }

    /**
     * Handles generation success.
     * Posts pdf intent and change state
     */
    private fun onGeneratePdfIntent(file: File, metadata: StockreportMetadata) {
        // Marks the entry READY first, then hands the viewer intent for the downloaded file to the
        // observer.
        entryStateEvent.postValue(
            StockreportEntryStateEvent(
                metadata,
                StockreportEntryState.READY
            )
        )
        pdfIntent.postValue(StockreportUtils.buildPdfIntent(file.absolutePath))
    }

    /**
     * Handles generation error.
     * Change state and posts error message
     */
    private fun onGeneratePdfIntentError(e: Throwable, metadata: StockreportMetadata) {
        // Reverts the entry to AVAILABLE so it can be tapped again, then logs and shows the
        // default failure message.
        entryStateEvent.postValue(
            StockreportEntryStateEvent(
                metadata,
                StockreportEntryState.AVAILABLE
            )
        )
        Log.e(LOG_TAG, "error while generating pdf intent", e)
        message.postValue(ViewModelMessage(R.string.failure_default))
    }

    private companion object {
        /**
         * PDF handling and archive loading log under separate tags.
         */
        private const val LOG_TAG = "F100Srp"
        private const val LOG_TAG_ARCHIVE = "F100"
    }

}
