/*
 * Loads a stock's dossier overview and exposes it as LiveData: a list of quote snapshots,
 * community sentiment votes, performance figures and a news summary. A call to load checks
 * connectivity, then starts the snapshot, vote and performance requests side by side, each
 * reporting running and idle under its own process key. Snapshot responses pass through
 * handleSnapshot, which may chain further snapshot requests for a mapped instrument before posting
 * the collected list. The quote handled last then triggers the prodo data and the news summary
 * request. Snapshot requests live in their own disposable container, so a reload can cancel just
 * that chain.
 */
package de.pelreza.fragment.dossier.stock

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.installations.FirebaseInstallations

import de.pelreza.R
import de.pelreza.fragment.dossier.prodo.ProdoWidgetViewModel
import de.pelreza.model.Identifier
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v2.stock.StockSnapshotWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.net.service.api.json.v2.StockService
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.resources.Configuration
import de.pelreza.service.voting.data.model.VoteDTO
import de.pelreza.service.voting.data.model.VoteResultDTO
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.NetUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.exception.NoConnectionException
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelProcessState
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class StockOverviewViewModel : ProdoWidgetViewModel() {

    /**
     * Set by setIdentifier and read only by the single-argument load; while it is null that load
     * requests nothing.
     */
    private var identifier: Identifier? = null
    private val stockSnapshots = MutableLiveData<List<StockSnapshotWrapperModel>>()
    /**
     * Snapshots collected across one chain of handleSnapshot calls; load empties it before each
     * new chain, and this same list is what gets posted to stockSnapshots.
     */
    private val snapshotList = ArrayList<StockSnapshotWrapperModel>()
    /**
     * Holds the first snapshot request and every mapped follow-up. It is kept apart from the
     * inherited disposables, so load can cancel an unfinished chain without touching the vote,
     * performance or news requests.
     */
    private val snapshotDisposables = CompositeDisposable()
    private val communitySentimentVotes = MutableLiveData<VoteResultDTO>()
    private val performance = MutableLiveData<PerformanceWrapperModel>()
    private val newsSummary = MutableLiveData<List<NewsSummaryItem>>()

    fun setIdentifier(identifier: Identifier?) {
        this.identifier = identifier
    }

    fun liveSnapshots(): LiveData<List<StockSnapshotWrapperModel>> {
        return stockSnapshots
    }

    fun liveCommunitySentiment(): LiveData<VoteResultDTO> {
        return communitySentimentVotes
    }

    fun livePerformance(): LiveData<PerformanceWrapperModel> {
        return performance
    }

    fun liveNewsSummary(): LiveData<List<NewsSummaryItem>> {
        return newsSummary
    }

    fun load(context: Context) {
        load(identifier, context)
    }

    /**
     * A null identifier still empties the snapshot list but starts no request.
     */
    fun load(identifier: Identifier?, context: Context) {
        if (!NetUtils.isNetworkAvailable(context)) {
            handleError(NoConnectionException())
            // Offline, the error message is posted and the three process keys are set back to idle
            // so no loading state is left running; nothing is requested.
            updateProcess("snapshot", ViewModelProcessState.IDLE)
            updateProcess("vote", ViewModelProcessState.IDLE)
            updateProcess("performance", ViewModelProcessState.IDLE)
            return
        }
        // Clear snapshot list
        snapshotDisposables.clear()
        // Clearing the disposables first cancels any snapshot chain from an earlier load, so a
        // late response cannot append to the list after it has been emptied.
        snapshotList.clear()

        // The three requests run independently and may finish in any order. The vote request first
        // waits for the Firebase installation ID and sends a null user ID when that lookup fails;
        // a failed vote request posts a result with no votes, so the sentiment observer still gets
        // a value. Performance failures are only logged.
        identifier?.let {

            // Retrieve Snapshot
            snapshotDisposables.add(
                ApiServiceBuilder.service(StockService::class.java)
                    .snapshot(
                        if (Configuration.isErrorHttpEnabled()) "" else identifier.type.name,
                        identifier.value,
                        identifier.codeMarket
                    )
                    .doOnSubscribe { updateProcess("snapshot", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("snapshot", ViewModelProcessState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> handleSnapshot(response) },
                        { throwable -> handleError(throwable) }
                    )
            )

            // Retrieve Firebase Installation ID
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                val fiid = if (task.isSuccessful) task.result else null

                // Retrieve sentiment votes
                disposables.add(
                    ApiServiceBuilder.service(VoteService::class.java)
                        .vote(
                            type = VoteService.VoteType.SENTIMENT,
                            identifier = identifier.value,
                            since = 1,
                            userId = fiid
                        )
                        .doOnSubscribe { updateProcess("vote", ViewModelProcessState.RUNNING) }
                        .doFinally { updateProcess("vote", ViewModelProcessState.IDLE) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> handleVotes(response) },
                            { communitySentimentVotes.postValue(VoteResultDTO(emptyArray<VoteDTO>())) }
                        )
                )
            }

            // Retrieve Performance
            disposables.add(
                ApiServiceBuilder.service(InstrumentService::class.java)
                    .performance(
                        identifier.type.name,
                        identifier.value,
                        identifier.codeMarket
                    )
                    .doOnSubscribe { updateProcess("performance", ViewModelProcessState.RUNNING) }
                    .doFinally { updateProcess("performance", ViewModelProcessState.IDLE) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> handlePerformance(response) },
                        { throwable -> Log.e("F100", "Error retrieving stock performance", throwable) }
                    )
            )
        }
    }

    /**
     * Trace: a first response with an indication mapping is stored (size 1) and its mapped
     * snapshot is requested. If that second response has no mapping, it is stored (size 2), the
     * list is posted and news loads for the second quote. If the second also has a mapping, it is
     * stored and a third request starts. A mapped third response is not stored, because the list
     * already holds two; the list is posted and news loads for the third quote.
     */
    fun handleSnapshot(response: Response<StockSnapshotWrapperModel>) {
        val body = response.body()

        if (response.isSuccessful && body != null) {
            // Add to snapshotList (max. 2 entries)
            if (body.quote.indicationMapping != null) {
                if (snapshotList.size < 2) {
                    // Add model to list of snapshots
                    snapshotList.add(body)
                    // Load indication mapping
                    body.quote.indicationMapping?.let { mapping ->
                        snapshotDisposables.add(
                            ApiServiceBuilder.service(StockService::class.java)
                                .snapshot(
                                    mapping.identifier.entityType,
                                    mapping.identifier.entityValue
                                )
                                .doOnSubscribe { updateProcess("snapshot2", ViewModelProcessState.RUNNING) }
                                .doFinally { updateProcess("snapshot2", ViewModelProcessState.IDLE) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { second -> handleSnapshot(second) },
                                    { throwable -> handleError(throwable) }
                                )
                        )
                    }
                    // Returning here defers posting the list and loading news until the mapped
                    // snapshot has been handled. Prodo and news therefore come from the quote
                    // handled last in the chain.
                    return
                } else {
                    stockSnapshots.postValue(snapshotList)
                }
            } else {
                snapshotList.add(body)
                stockSnapshots.postValue(snapshotList)
            }
            // Load news summary
            body.quote.let { quote ->
                // Save isin to configuration
                Configuration.setNewsSummaryIsin(quote.isin)
                // post prodo data
                loadProdo(
                    MegaGridUtils.formatInstrumentName(quote),
                    quote.wkn,
                    quote.isin
                )
                // Configuration.setNewsSummaryIsin above still receives a null ISIN; only the news
                // request is skipped.
                if (quote.isin != null) {
                    getNewsSummary(quote.isin)
                }
            }
        } else {
            // A failed or empty response posts a generic error message, and the snapshots
            // collected so far in this chain are not posted.
            handleError(Throwable("Request was not successful or body was null"))
        }
    }

    private fun getNewsSummary(isin: String) {
        // With the remote config flag off, an empty list is posted, so the observer receives a
        // value that replaces any earlier summary.
        if (!RemoteConfig.getBoolean(R.string.remote_config_newsSummary_enabled)) {
            newsSummary.postValue(emptyList())
            return
        }
        // The view state is set to LOADING when this request starts. A failure posts an empty list
        // rather than an error message.
        disposables.add(
            ApiServiceBuilder.service(InstrumentService::class.java)
                .getNewsSummary(isin, lang = Configuration.getDefaultNewsLanguage()?.lang)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> handleNewsSummary(response) },
                    { newsSummary.postValue(emptyList()) }
                )
        )
    }

    /**
     * An unsuccessful response or null body becomes a result with no votes, the same as the error
     * branch in load, so the sentiment observer gets a value either way.
     */
    private fun handleVotes(response: Response<VoteResultDTO>) {
        val voteResult = response.body()
        if (response.isSuccessful && voteResult != null) {
            communitySentimentVotes.postValue(voteResult)
        } else {
            communitySentimentVotes.postValue(VoteResultDTO(emptyArray<VoteDTO>()))
        }
    }

    /**
     * Unlike snapshot errors, a missing performance body is only logged and posts no message,
     * which leaves the performance LiveData at its previous value.
     */
    private fun handlePerformance(response: Response<PerformanceWrapperModel>) {

        val body = response.body()
        if (response.isSuccessful && body != null) {
            performance.postValue(body)
        } else {
            Log.e("F100", "Error retrieving stock performance", Throwable("Request was not successful or body was null"))
        }
    }

    /**
     * A failed response and a null body both map to an empty list, the same as the request's error
     * branch and the disabled-flag case.
     */
    private fun handleNewsSummary(response: Response<List<NewsSummaryItem>>) {
        val list = response.body()
        if (response.isSuccessful && list != null) {
            newsSummary.postValue(list)
        } else {
            newsSummary.postValue(emptyList())
        }
    }

    /**
     * This is shared by the snapshot and mapped snapshot paths. Each failure posts its own generic
     * message, so one load can post up to two. A performance failure is only logged, so the
     * snapshot stays shown.
     */
    fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving stock snapshot/performance", throwable)
        message.postValue(ViewModelMessage(R.string.string_generic_error, throwable))
    }

    /**
     * snapshotDisposables is not part of the inherited container, so it is disposed here before
     * the parent's cleanup runs.
     */
    override fun onCleared() {
        snapshotDisposables.dispose()
        super.onCleared()
    }
}
