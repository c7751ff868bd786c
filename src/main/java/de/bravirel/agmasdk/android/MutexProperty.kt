package de.bravirel.agmasdk.android

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A value that coroutines read and write one at a time.
 */
class MutexProperty<T>(initial: T) {
    private val mutex = Mutex()
    private var value: T = initial

    suspend fun get(): T = mutex.withLock { value }

    suspend fun set(newValue: T) {
        mutex.withLock { value = newValue }
    }

    /** Sets the new value and returns the one it replaced, in one step. */
    suspend fun getAndSet(newValue: T): T = mutex.withLock { value.also { value = newValue } }
}
