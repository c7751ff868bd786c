/*
 * Keeps a searchable list of network journal entries for the UI: the init collector copies the
 * shared journal into a private flow, and each change to it or to the search text recombines both
 * into networkJournals.
 */
package de.pelreza.compose.components.geek.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import de.pelreza.model.geek.NetworkJournalEntry
import de.pelreza.utils.Journal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GeekNetworkViewModel : ViewModel() {

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _networkJournals = MutableStateFlow<List<NetworkJournalEntry>>(emptyList())
    /**
     * Lazily starts collecting on the first subscriber and runs for the scope's life; the initial
     * value is read before init runs, so it is the empty list.
     */
    val networkJournals = combine(searchText, _networkJournals) { text: String, networkJournals: List<NetworkJournalEntry> ->
        if (text.isEmpty()) {
            networkJournals
        } else {
            networkJournals.filter { it.doesMatchSearchQuery(text) }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        _networkJournals.value
    )

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list rather than appending to it.
            Journal.networkJournal.asFlow().collect { networkJournals ->
                _networkJournals.value = networkJournals.toList()
            }
        }
    }

    /**
     * An empty string turns filtering off and shows every entry.
     */
    fun onSearchTextChanged(newSearchText: String) {
        _searchText.value = newSearchText
    }
}
