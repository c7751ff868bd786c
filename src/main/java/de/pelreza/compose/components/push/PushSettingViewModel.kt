/*
 * Exposes push-topic screen state as a read-only StateFlow and refreshes it when loadTopics is
 * called, fetching filtered topics in viewModelScope so the work is cancelled when the ViewModel
 * is cleared.
 */
package de.pelreza.compose.components.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.utils.cleverpush.CleverPushManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PushSettingViewModel(private val context: F100Application) : ViewModel() {
    
    private val _state = MutableStateFlow(PushSettingState())
    val state: StateFlow<PushSettingState> = _state.asStateFlow()
    
    fun loadTopics() {
        viewModelScope.launch {
            // Resets to Loading first so a repeated call shows loading again, while copy keeps the
            // previous topics until the new set arrives.
            _state.value = _state.value.copy(dataState = NetworkDataState.Loading)
            val topics = CleverPushManager.getTopicsFiltered(context = context)
            // Zero fetched topics yields Empty; any other count yields Success.
            _state.value = _state.value.copy(
                dataState = if (topics.isEmpty()) NetworkDataState.Empty else NetworkDataState.Success,
                topics = topics
            )
        }
    }
}
