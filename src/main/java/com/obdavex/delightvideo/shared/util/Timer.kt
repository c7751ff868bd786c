package com.obdavex.delightvideo.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Runs block once after the delay in this scope; cancelling the returned job stops it. Null when
 * the scope is no longer active.
 */
fun CoroutineScope.timer(delay: Duration, block: suspend () -> Unit): Job? {
    if (!isActive) return null
    return launch {
        delay(delay)
        block()
    }
}
