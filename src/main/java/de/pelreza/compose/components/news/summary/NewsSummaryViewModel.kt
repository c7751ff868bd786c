/*
 * Holds the summaries in a StateFlow that screens collect; both load functions funnel into load,
 * which launches in viewModelScope and replaces the whole state at each step. Read ids live in
 * Configuration, so the unread-first order is computed when a load succeeds and again on
 * refreshSortingByReadState, not on each read.
 */
package de.pelreza.compose.components.news.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.net.api.FinanceNewsApi
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.news.FinanceNewsRepository
import de.pelreza.resources.Configuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Loads the AI news summaries, of one ISIN or the top AI news, and keeps which of them were read.
 * Unread summaries are listed first.
 */
class NewsSummaryViewModel(
    private val context: F100Application,
    financeNewsApi: FinanceNewsApi
) : ViewModel() {

    private val financeNewsRepository = FinanceNewsRepository(financeNewsApi)

    private val _newsSummaryState = MutableStateFlow(NewsSummaryState())
    val newsSummaryState: StateFlow<NewsSummaryState> = _newsSummaryState.asStateFlow()

    /**
     * A null language falls back to the default news language.
     */
    fun loadTopAiNews(languageCode: String? = null) {
        load(languageCode) { financeNewsRepository.getTopAiNews(it) }
    }

    fun getNewsSummary(isin: String, languageCode: String? = null) {
        load(languageCode) { financeNewsRepository.getNewsSummary(isin, it) }
    }

    fun setNewsSummaryRead(id: String) {
        // An id already stored is not saved again, so repeat calls for it do nothing.
        if (!Configuration.isNewsSummaryIdSaved(id)) {
            Configuration.saveNewsSummaryIdWithDate(context, id)
        }
    }

    fun refreshSortingByReadState() {
        val state = _newsSummaryState.value
        // Re-sorts only the current list; dataState stays as it was and nothing is reloaded.
        _newsSummaryState.value = state.copy(newsList = sortByReadState(state.newsList))
    }

    private fun sortByReadState(newsList: List<NewsSummaryItem>): List<NewsSummaryItem> {
        // false sorts before true and sortedBy is stable, so unread items come first in server
        // order: read A, unread B, unread C become B, C, A.
        return newsList.sortedBy { Configuration.isNewsSummaryIdSaved(it.id) }
    }

    private fun load(languageCode: String?, request: suspend (String) -> Response<List<NewsSummaryItem>>) {
        viewModelScope.launch {
            // A non-null state from checkConnectivity replaces everything, and the request is
            // skipped.
            checkConnectivity(context)?.let {
                _newsSummaryState.value = NewsSummaryState(dataState = it)
                return@launch
            }

            _newsSummaryState.value = NewsSummaryState(dataState = NetworkDataState.Loading)

            // The language falls back from the argument to the default news language, then to
            // "DE".
            val response = request(languageCode ?: Configuration.getDefaultNewsLanguage()?.lang ?: "DE")

            _newsSummaryState.value = if (response.isSuccessful) {
                // A null body counts as empty and yields the Empty state with no list.
                val newsList = response.body() ?: emptyList()
                if (newsList.isEmpty()) NewsSummaryState(dataState = NetworkDataState.Empty)
                else NewsSummaryState(newsList = sortByReadState(newsList), dataState = NetworkDataState.Success)
            } else {
                NewsSummaryState(
                    dataState = NetworkDataState.Error(
                        ApiError(response.code(), response.errorBody()?.string() ?: "", HttpError)
                    )
                )
            }
        }
    }
}
