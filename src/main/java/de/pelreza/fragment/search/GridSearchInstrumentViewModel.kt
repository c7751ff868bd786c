/*
 * Loads instrument lists for the search screen and publishes them through results, while the
 * inherited state reports loading and errors. With no query, it reads recent history entries of
 * instrument identifier types, joins them into one string and requests suggestions. It then marks
 * each returned instrument with a history icon if it matches an entry, otherwise with a trending
 * icon. With a query, it calls the search service and marks every result with a search icon. Each
 * request first clears the pending one, so an older response cannot overwrite a newer list.
 */
package de.pelreza.fragment.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.database.F100Database
import de.pelreza.database.dao.HistoryEntryDao
import de.pelreza.database.entity.HistoryEntryEntity
import de.pelreza.model.GridSearchResultEntry
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.instrument.InstrumentListWrapperModel
import de.pelreza.net.service.api.json.v1.InstrumentService
import de.pelreza.net.service.api.json.v1.SearchService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class GridSearchInstrumentViewModel : BaseViewModel() {
    /**
     * The DAO is created lazily, on first use inside the fromCallable, which runs on the io
     * scheduler.
     */
    private val historyEntryDao: HistoryEntryDao by lazy { F100Database.getInstance(F100Application.getInstance()).historyEntryDao() }
    private val results = MutableLiveData<List<GridSearchResultEntry>>()

    fun liveResults(): LiveData<List<GridSearchResultEntry>> = results

    init {
        // Suggestions load as soon as the view model is created, so the list is filled before any
        // typing.
        showSuggestions()
    }

    private fun showSuggestions() {
        // Disposing the pending request here keeps its late result from replacing this one's.
        disposables.clear()
        disposables.add(
            getLatestInstrumentHistoryEntries().flatMap { historyEntries ->
                val instrument = historyEntries.joinToString("|") {
                    "${it.identifierType}:${it.identifierValue}"
                }
                ApiServiceBuilder.service(InstrumentService::class.java).suggestionList(instrument)
                    .flatMap { Single.just(Pair(historyEntries, it)) }
            }
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        onSuggestionsResult(pair.first, pair.second)
                    },
                    {
                        handleError(it, "Error getting instrument suggestions")
                    }
                )
        )
    }

    fun searchForInstruments(text: String) {
        // Empty or whitespace-only text shows suggestions instead of searching.
        if (text.isBlank()) {
            showSuggestions()
            return
        }
        disposables.clear()
        disposables.add(
            ApiServiceBuilder.service(SearchService::class.java).instrumentList(text)
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { suggestionsResult ->
                        onSearchResult(suggestionsResult)
                    },
                    {
                        handleError(it, "Error getting instrument search result")
                    }
                )
        )
    }

    private fun onSearchResult(suggestionsResult: Response<InstrumentListWrapperModel>) {
        val body = suggestionsResult.body()
        // A non-successful response or an empty body is only logged. The results keep their
        // previous value, and the state is not set to ERROR.
        if (!suggestionsResult.isSuccessful || body == null) {
            Log.e("F100", "Error getting instrument list: " + suggestionsResult.message())
            return
        }
        val instruments = mutableListOf<GridSearchResultEntry>()
        body.instrumentList.forEach { instrument ->
            instruments.add(GridSearchResultEntry(instrument, R.drawable.ic_search_black_24dp))
        }
        results.postValue(instruments)
    }

    private fun onSuggestionsResult(
        historyEntries: List<HistoryEntryEntity>,
        suggestionsResult: Response<InstrumentListWrapperModel>
    ) {
        val body = suggestionsResult.body()
        if (!suggestionsResult.isSuccessful || body == null) {
            Log.e("F100", "Error getting instrument list: " + suggestionsResult.message())
            return
        }
        val instruments = mutableListOf<GridSearchResultEntry>()
        body.instrumentList.forEach { instrument ->
            val inHistory = historyEntries.firstOrNull { it.identifierType == instrument.identifier.entityType && it.identifierValue == instrument.identifier.entityValue } != null

            instruments.add(
                GridSearchResultEntry(instrument, if (inHistory) {
                    R.drawable.ic_history_black_24dp
                } else {
                    R.drawable.ic_trending_up_black_24dp
                })
            )
        }
        results.postValue(instruments)
    }

    private fun getLatestInstrumentHistoryEntries(): Single<List<HistoryEntryEntity>> {
        return Single.fromCallable {
            // The DAO receives the instrument identifier types as strings, so only history entries
            // of those types come back.
            val identifierTypes = Identifier.instrumentTypes.map { it.toString() }
            historyEntryDao.getLatestByIdentifierTypes(identifierTypes)
        }
    }

    private fun handleError(exception: Throwable, message: String) {
        // The fragment treats ERROR like any non-loading state and hides progress. Nothing else
        // reacts to it here.
        _state.postValue(ViewModelState.ERROR)
        Log.e("F100", message, exception)
    }
}
