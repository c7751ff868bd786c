// Stand-in for Tealium (com.tealium:kotlin-core, not served; nothing is sent): instances by key, their config, and
// the tracked dispatches kept in memory.
package com.tealium.core

import android.app.Application
import com.tealium.dispatcher.Dispatch

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment
)

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    private val tracked = mutableListOf<Dispatch>()

    fun track(dispatch: Dispatch) {
        synchronized(tracked) { tracked.add(dispatch) }
    }

    val dispatches: List<Dispatch>
        get() = synchronized(tracked) { tracked.toList() }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        /** A new instance under this key; it replaces the one the key had. */
        @JvmStatic
        fun create(key: String, config: TealiumConfig): Tealium =
            synchronized(instances) { Tealium(key, config).also { instances[key] = it } }

        @JvmStatic
        operator fun get(key: String): Tealium? = synchronized(instances) { instances[key] }
    }
}
