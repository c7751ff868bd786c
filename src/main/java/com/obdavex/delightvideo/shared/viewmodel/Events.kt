package com.obdavex.delightvideo.shared.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The receiver of the player's events (screens/video/SdkEvents.kt). Each event runs its reducers in
 * a coroutine of the screen it belongs to.
 */
class Events(internal val stateReducers: StateReducers) {

    internal inline fun <reified S : ScreenState> screenCoroutine(noinline block: suspend CoroutineScope.() -> Unit) {
        stateReducers.stateManager.getOrCreateScreenScope(S::class).launch(block = block)
    }
}
