/*
 * Holds the state for a filterable view of tracking journal entries: a search text, a set of
 * selected tracking types and the raw entry list, each kept in a StateFlow. The init block
 * restores the type selection from shared preferences, with every TrackingType selected by
 * default. It also mirrors Journal.trackingJournal into the raw list for as long as viewModelScope
 * lives. The public analyticsJournals flow combines all three, so a change to the search text, the
 * selection or the journal recomputes the filtered list. The two change handlers are the only
 * writers of the search and selection flows.
 */
package de.pelreza.compose.components.geek.analytics

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import de.pelreza.R
import de.pelreza.model.geek.TrackingJournalEntry
import de.pelreza.model.geek.TrackingType
import de.pelreza.resources.Configuration
import de.pelreza.utils.Journal
import de.pelreza.utils.SharedPreferenceStringSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GeekAnalyticsViewModel constructor(
    application: Application
) : AndroidViewModel(application) {

    private val _searchText: MutableStateFlow<String> = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /**
     * The names of all enum constants are the default stored selection, so with nothing saved yet
     * every type is shown.
     */
    val allTrackingTypes: Set<TrackingType> = TrackingType.values().toSet()

    private val savedSelectedTrackingTypes: SharedPreferenceStringSet

    private val _selectedTrackingTypes: MutableStateFlow<Set<TrackingType>>
    val selectedTrackingTypes: StateFlow<Set<TrackingType>>

    /**
     * Unfiltered entries as last received from the journal; analyticsJournals is the filtered view
     * of this list.
     */
    internal val _analyticsJournals: MutableStateFlow<List<TrackingJournalEntry>>
    val analyticsJournals: StateFlow<List<TrackingJournalEntry>>

    init {
        val sharedPreferences = Configuration.getSharedPreferences(application)

        // default selection: the names of all tracking types
        val normalizedTrackingTypes: Set<String> = allTrackingTypes.map { trackingType -> trackingType.name }.toSet()

        // preference-backed set of the selected tracking type names
        savedSelectedTrackingTypes = SharedPreferenceStringSet(
            application,
            R.string.prefs_key_geek_journal_tracking_filters,
            sharedPreferences,
            normalizedTrackingTypes
        )

        // initialize an StateFlow<Set<TrackingType>> from the SharedPreferenceStringSet
        val trackingTypeSet: Set<TrackingType> = savedSelectedTrackingTypes.get()
            .map { trackingTypeAsString -> TrackingType.valueOf(trackingTypeAsString) }
            .toSet()
        // valueOf needs every stored string to be an exact TrackingType name, otherwise it throws
        // before this flow is created.
        _selectedTrackingTypes = MutableStateFlow(trackingTypeSet)
        selectedTrackingTypes = _selectedTrackingTypes.asStateFlow()

        _analyticsJournals = MutableStateFlow(emptyList())
        // combine emits once all three flows have a value, which StateFlows always do; stateIn
        // with Lazily starts collecting at the first subscriber and then keeps going, and until
        // then the value is the empty initial list.
        analyticsJournals = combine(
            searchText,
            _selectedTrackingTypes,
            _analyticsJournals
        ) { searchText, selectedTrackingTypes, analyticsJournalEntries ->
            if (searchText.isNotEmpty()) {
                // With a search text, an entry is kept only if it matches the query and its type
                // is selected.
                analyticsJournalEntries
                    .filter { trackingJournalEntry ->
                        trackingJournalEntry.doesMatchSearchQuery(searchText)
                                && selectedTrackingTypes.contains(trackingJournalEntry.trackingType)
                    }
            } else {
                // With an empty search, only the type filter applies: a selection holding one type
                // keeps only entries of that type, and an empty selection yields an empty list.
                analyticsJournalEntries
                    .filter { trackingJournalEntry ->
                        selectedTrackingTypes.contains(trackingJournalEntry.trackingType)
                    }
            }
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                initialValue = _analyticsJournals.value
            )

        // Runs until viewModelScope is cancelled; each emission of the journal LiveData replaces
        // the raw list with a list copy of it.
        viewModelScope.launch {
            Journal.trackingJournal.asFlow().collect { analyticsJournalEntries ->
                _analyticsJournals.value = analyticsJournalEntries.toList()
            }
        }
    }

    /**
     * Setting an equal string emits nothing, since a StateFlow skips equal values; a new value
     * re-runs the combined filter.
     */
    fun onSearchTextChanged(newSearchText: String) {
        _searchText.value = newSearchText
    }

    /**
     * The type names are written to preferences before the set is published, and publishing it
     * refilters analyticsJournals.
     */
    fun onTrackingTypeSelectionChanged(selectedTrackingTypes: Set<TrackingType>) {
        savedSelectedTrackingTypes.addAll(selectedTrackingTypes.map { trackingType -> trackingType.name })
        _selectedTrackingTypes.value = selectedTrackingTypes
    }
}
