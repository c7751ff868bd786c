/*
 * Keeps two in-memory, newest-first logs, one of network requests and one of tracking events.
 * After every change it publishes a copy of the changed log through LiveData. Every public
 * function synchronizes on the single Journal instance, so calls from different threads don't
 * interleave. Observers only ever get snapshots, never the backing lists.
 */
package de.pelreza.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.pelreza.model.geek.NetworkJournalEntry
import de.pelreza.model.geek.TrackingJournalEntry
import de.pelreza.model.geek.TrackingType

object Journal {
    private var networkEntries: MutableList<NetworkJournalEntry> = mutableListOf()
    private var trackingEntries: MutableList<TrackingJournalEntry> = mutableListOf()

    private val networkJournalLive = MutableLiveData<List<NetworkJournalEntry>>()
    val networkJournal: LiveData<List<NetworkJournalEntry>> = networkJournalLive

    private val trackingJournalLive = MutableLiveData<List<TrackingJournalEntry>>()
    val trackingJournal: LiveData<List<TrackingJournalEntry>> = trackingJournalLive

    @Synchronized
    fun logNetworkRequest(
        code: Int,
        method: String,
        et: Long,
        url: String,
        body: String?,
        responseBody: String?,
        timestamp: Long,
        initiator: String,
        headers: Map<String, String>? = null
    ) {
        // The list is trimmed to its 100 newest entries before the insert, so after each call it
        // holds at most 101. For example, at 101 entries it drops to 100, and the new entry makes
        // 101 again.
        if (networkEntries.size > 100) {
            networkEntries = networkEntries.slice(0 until 100).toMutableList()
        }
        networkEntries.add(0, NetworkJournalEntry(code, method, et, url, body, responseBody, initiator, headers))
        // Keep the bodies of the 10 newest entries only
        var i = 0
        // Only entries that still have a request body count toward the ten, and responseBody is
        // never cleared. An older entry keeps its body if fewer than ten newer entries have one.
        // Setting a field leaves the list's structure unchanged, so the iteration is not
        // disturbed.
        networkEntries.forEachIndexed { index, entry ->
            if (entry.body != null) {
                if (i < 10) {
                    i++
                } else {
                    networkEntries[index].body = null
                }
            }
        }
        // postValue allows calls from any thread. Observers receive a copy of the list.
        networkJournalLive.postValue(networkEntries.toList())
    }

    @Synchronized
    fun logTracking(
        type: String,
        interactive: Boolean,
        descriptor: String,
        params: Map<String, Any>,
        trackingType: TrackingType
    ) {
        if (trackingEntries.size > 100) {
            trackingEntries = trackingEntries.slice(0 until 100).toMutableList()
        }
        trackingEntries.add(0, TrackingJournalEntry(type, interactive, descriptor, params, trackingType))
        trackingJournalLive.postValue(trackingEntries.toList())
    }

    /**
     * This calls logTracking while already holding the lock; the monitor is reentrant, so the
     * nested call does not block.
     */
    @Synchronized
    fun logDevDebug(type: String, message: String, params: Map<String, Any>) {
        logTracking(type, false, message, params, TrackingType.DEV_DEBUG)
    }

    @Synchronized
    fun clearNetworkRequests() {
        networkEntries.clear()
        networkJournalLive.postValue(networkEntries.toList())
    }

    @Synchronized
    fun clearTrackingEvents() {
        trackingEntries.clear()
        trackingJournalLive.postValue(trackingEntries.toList())
    }
}
