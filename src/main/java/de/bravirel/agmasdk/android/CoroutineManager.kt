package de.bravirel.agmasdk.android

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The SDK's coroutines: background work on the IO dispatcher, callbacks on the main thread.
 * cleanup() cancels whatever runs; the manager can be used again afterwards.
 */
class CoroutineManager {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)
    private val logErrors = CoroutineExceptionHandler { _, e -> Log.e("agma-sdk", "Caught exception:", e) }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)

    /** Like launchIO, but an exception of the block is logged instead of thrown. */
    fun launchIOSafe(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO + logErrors, block = block)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main, block = block)

    fun cleanup() {
        job.cancelChildren()
    }
}
