package com.obdavex.delightvideo.shared.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.obdavex.delightvideo.shared.datalayer.Repository
import kotlinx.coroutines.flow.StateFlow

/**
 * The player SDK's view model: its state flow for the composables and the events they send.
 */
class DKMPViewModel(repository: Repository) : ViewModel() {
    companion object Factory

    private val stateManager = StateManager()

    val stateFlow: StateFlow<AppState> get() = stateManager.mutableStateFlow

    internal val stateProviders = StateProviders(stateManager)

    val events = Events(StateReducers(stateManager, repository))
}

private var androidInstance: DKMPViewModel? = null

/**
 * The one view model of the process, shared by every player.
 */
fun DKMPViewModel.Factory.getAndroidInstance(context: Context): DKMPViewModel =
    androidInstance ?: DKMPViewModel(Repository()).also { androidInstance = it }

class DebugLogger(private val tag: String) {
    fun log(message: Any?) {
        Log.d(tag, message.toString())
    }
}

val debugLogger = DebugLogger("DelightVideo")
