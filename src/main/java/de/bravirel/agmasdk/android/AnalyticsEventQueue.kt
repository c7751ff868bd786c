/*
 * Keeps the pending analytics events in a list guarded by a coroutine Mutex. Every operation holds
 * the lock for its whole step.
 */
package de.bravirel.agmasdk.android

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The events waiting to be posted, changed by one coroutine at a time.
 */
class AnalyticsEventQueue {
    private val mutex = Mutex()
    private val events = mutableListOf<AnalyticsEvent>()

    suspend fun add(event: AnalyticsEvent) = mutex.withLock { events.add(event) }

    suspend fun size(): Int = mutex.withLock { events.size }

    suspend fun isEmpty(): Boolean = mutex.withLock { events.isEmpty() }

    suspend fun doEmpty() = mutex.withLock { events.clear() }

    /**
     * Returns a copy, so callers can iterate over it while other coroutines keep adding events.
     */
    suspend fun getContents(): List<AnalyticsEvent> = mutex.withLock { events.toList() }

    /**
     * Removes every entry equal to one in sent. Events added after the snapshot was taken stay
     * queued.
     */
    suspend fun removeAll(sent: List<AnalyticsEvent>) = mutex.withLock { events.removeAll(sent) }

    /**
     * Clearing and refilling under one lock means no reader ever sees the list half replaced.
     */
    suspend fun setContents(contents: List<AnalyticsEvent>) = mutex.withLock {
        events.clear()
        events.addAll(contents)
    }

    /**
     * The predicate runs while the lock is held. The Mutex is not reentrant, so a predicate that
     * calls this queue would suspend forever.
     */
    suspend fun filter(predicate: (AnalyticsEvent) -> Boolean): List<AnalyticsEvent> = mutex.withLock { events.filter(predicate) }
}
