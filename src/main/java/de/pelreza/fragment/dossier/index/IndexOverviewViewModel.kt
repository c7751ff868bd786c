/*
 * Loads everything the index overview shows for one identifier and exposes it as LiveData: a
 * snapshot (plus the snapshot of its mapped instrument when the quote carries an indication
 * mapping), top and flop lists, the community sentiment vote and performance. A caller sets the
 * identifier and then calls load. load checks connectivity and starts independent Rx requests on
 * the io scheduler, whose results come back on the main thread. Each request marks its own named
 * process RUNNING on subscribe and IDLE when it ends. Results pass through the handle methods into
 * the LiveData fields, and every failure except a performance failure becomes a generic user
 * message.
 */
package de.pelreza.fragment.dossier.index

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.installations.FirebaseInstallations
import de.pelreza.R
import de.pelreza.fragment.dossier.prodo.ProdoWidgetViewModel
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.index.IndexSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel
import de.pelreza.net.service.api.json.v1.IndexService
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.resources.Configuration
import de.pelreza.service.voting.data.model.VoteResultDTO
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.NetUtils
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class IndexOverviewViewModel : ProdoWidgetViewModel() {

    private val topFlop: MutableLiveData<IndexTopFlopWrapperModel> =
        MutableLiveData<IndexTopFlopWrapperModel>()

    private val stockSnapshots = MutableLiveData<List<IndexSnapshotWrapperModel>>()

    private val communitySentimentVotes = MutableLiveData<VoteResultDTO>()

    /**
     * Holds the requested snapshot and, when its quote has an indication mapping, the mapped one.
     * The same list object is posted to stockSnapshots each time.
     */
    private val snapshotList = mutableListOf<IndexSnapshotWrapperModel>()

    /**
     * Tracks only the snapshot subscriptions, so load can dispose them without touching the other
     * requests; they are also added to disposables.
     */
    private val snapshotRequests = CompositeDisposable()

    /**
     * Remembered for load(context); setIdentifier stores it without starting any request.
     */
    private var identifier: Identifier? = null

    private val performance: MutableLiveData<PerformanceWrapperModel> =
        MutableLiveData<PerformanceWrapperModel>()

    fun setIdentifier(identifier: Identifier?) {
        this.identifier = identifier
    }

    fun liveTopFlop(): LiveData<IndexTopFlopWrapperModel> {
        return topFlop
    }

    fun livePerformance(): LiveData<PerformanceWrapperModel> {
        return performance
    }

    fun liveSnapshots(): LiveData<List<IndexSnapshotWrapperModel>> {
        return stockSnapshots
    }

    fun liveCommunitySentiment(): LiveData<VoteResultDTO> {
        return communitySentimentVotes
    }

    /**
     * Reloads with the identifier last passed to setIdentifier; with none set, only the
     * connectivity check runs.
     */
    fun load(context: Context) {
        load(identifier, context)
    }

    /**
     * When offline, one NoConnectionException message is posted, the four process states are reset
     * to IDLE so no loading indicator stays on, and no request starts. A null identifier starts
     * nothing and changes no state.
     */
    fun load(identifier: Identifier?, context: Context) {
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            updateProcess("snapshot", ViewModelProcessState.IDLE)
            updateProcess("topflop", ViewModelProcessState.IDLE)
            updateProcess("vote", ViewModelProcessState.IDLE)
            updateProcess("performance", ViewModelProcessState.IDLE)
            return
        }

        if (identifier != null) {
            // Order matters: pending snapshot requests are disposed first and the list is emptied
            // afterwards, so a late mapped-snapshot reply from an earlier load cannot land in the
            // fresh list.
            snapshotRequests.clear()
            snapshotList.clear()
            // The subscription goes into both disposables and snapshotRequests; a response goes to
            // handleSnapshot and a failure goes to handleError.
            disposables.add(
                ApiServiceBuilder.service(IndexService::class.java)
                    .snapshot(
                        if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name,
                        identifier.value, identifier.codeMarket
                    )
                    .doOnSubscribe {
                        // doOnSubscribe and doFinally bracket the request, so "snapshot" stays
                        // RUNNING until success, error or disposal.
                        this.updateProcess("snapshot", ViewModelProcessState.RUNNING)
                    }
                    .doFinally {
                        this.updateProcess("snapshot", ViewModelProcessState.IDLE)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            handleSnapshot(it)
                        },
                        {
                            handleError(it)
                        }
                    ).also { snapshotRequests.add(it) }
            )
            // Runs in parallel with the snapshot request and is not in snapshotRequests, so a new
            // load does not cancel it.
            disposables.add(
                ApiServiceBuilder.service(IndexService::class.java)
                    .topFlop(identifier.type.name, identifier.value, identifier.codeMarket)
                    .doOnSubscribe {
                        this.updateProcess("topflop", ViewModelProcessState.RUNNING)
                    }
                    .doFinally {
                        this.updateProcess("topflop", ViewModelProcessState.IDLE)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            handleTopFlop(it)
                        },
                        {
                            handleError(it)
                        }
                    )
            )
            // The vote request starts only after the Firebase installation ID task completes, so
            // it begins later than the others. If that task fails, the request is still sent, with
            // a null userId.
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                val idToken = if (task.isSuccessful) task.result else null
                disposables.add(
                    ApiServiceBuilder.service(VoteService::class.java)
                        .vote(
                            type = VoteService.VoteType.SENTIMENT,
                            identifier = identifier.value,
                            since = 1,
                            userId = idToken
                        )
                        .doOnSubscribe {
                            this.updateProcess("vote", ViewModelProcessState.RUNNING)
                        }
                        .doFinally {
                            this.updateProcess("vote", ViewModelProcessState.IDLE)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                handleVotes(it)
                            },
                            {
                                handleError(it)
                            }
                        )
                )
            }

            // Performance failures are only logged and never reach message.
            disposables.add(
                ApiServiceBuilder.service(InstrumentService::class.java)
                    .performance(
                        identifier.type.name, identifier.value, identifier.codeMarket
                    )
                    .doOnSubscribe {
                        this.updateProcess("performance", ViewModelProcessState.RUNNING)
                    }
                    .doFinally {
                        this.updateProcess("performance", ViewModelProcessState.IDLE)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            handlePerformance(it)
                        },
                        {
                            Log.e("F100", "Error retrieving index performance", it)
                        }
                    )
            )
        }
    }

    /**
     * Worked example: a first snapshot whose quote has an indicationMapping is stored (size 1),
     * and the mapped snapshot is requested without anything being posted. When that reply arrives,
     * the list reaches size 2 and is posted, whichever branch the reply takes. A first snapshot
     * without a mapping is posted alone, as a list of one.
     */
    fun handleSnapshot(response: Response<IndexSnapshotWrapperModel>) {
        val result = response.body()
        if (response.isSuccessful && result != null) {
            if (result.quote.indicationMapping != null) {
                snapshotList.add(result)
                // A size below 2 means this is the requested snapshot, so its mapped instrument is
                // fetched next.
                if (snapshotList.size < 2) {
                    // Also load the snapshot of the mapped instrument
                    result.quote.indicationMapping?.let {
                        // This request passes only the entity type and value, with no market code,
                        // and reports its state under "snapshot2".
                        disposables.add(
                            ApiServiceBuilder.service(IndexService::class.java)
                                .snapshot(it.identifier.entityType, it.identifier.entityValue)
                                .doOnSubscribe {
                                    this.updateProcess(
                                        "snapshot2",
                                        ViewModelProcessState.RUNNING
                                    )
                                }
                                .doFinally {
                                    this.updateProcess(
                                        "snapshot2",
                                        ViewModelProcessState.IDLE
                                    )
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        handleSnapshot(it)
                                    },
                                    {
                                        handleError(it)
                                    }
                                ).also { snapshotRequests.add(it) }
                        )
                    }
                } else {
                    stockSnapshots.postValue(snapshotList)
                }
            } else {
                snapshotList.add(result)
                stockSnapshots.postValue(snapshotList)
            }
            // This runs for every successful snapshot, so with a mapped instrument loadProdo is
            // called twice per load. For an indication quote without its own ISIN, the ISIN of its
            // mapping is used.
            loadProdo(
                instrumentName = MegaGridUtils.formatInstrumentName(result.quote),
                instrumentWkn = result.quote.wkn,
                isin = if (result.quote?.isIndication == true && result.quote?.isin == null) {
                    result.quote?.indicationMapping?.isin
                } else {
                    result.quote?.isin
                }
            )
        } else {
            // If the mapped snapshot fails, the already stored first snapshot is not posted for
            // this load and only the error message appears.
            handleError(Throwable("Request was not successful or body was null"))
        }
    }

    private fun handleTopFlop(response: Response<IndexTopFlopWrapperModel>) {
        val result = response.body()
        if (response.isSuccessful && result != null) {
            topFlop.postValue(result)
        } else {
            handleError(Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * An unsuccessful or empty vote response is dropped silently, with no message and no LiveData
     * update.
     */
    private fun handleVotes(response: Response<VoteResultDTO>) {
        val result = response.body()
        if (response.isSuccessful && result != null) {
            communitySentimentVotes.postValue(result)
        }
    }

    private fun handlePerformance(response: Response<PerformanceWrapperModel>) {
        val result = response.body()
        if (response.isSuccessful && result != null) {
            performance.postValue(result)
        } else {
            Log.e("F100", "Error retrieving index performance", Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * Shared by every request but the performance one, whose failures are only logged. The message
     * is always the generic error string, whichever request failed.
     */
    fun handleError(throwable: Throwable) {
        Log.e(
            "F100",
            "Error retrieving index snapshot/index top flop/community sentiment voting/performance",
            throwable
        )
        // The throwable travels with the generic string resource inside the ViewModelMessage.
        message.postValue(
            ViewModelMessage(
                R.string.string_generic_error,
                throwable
            )
        )
    }
}
