package de.pelreza.host

import android.preference.PreferenceManager
import apiserver.ApiServer
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.net.Environment

/**
 * The app as the host runs it: before the app starts, the backend stand-in (stubs/api-server) runs
 * on 127.0.0.1 and the app's own CUSTOM environment setting points at it, as a developer sets it in
 * the app's developer tools. Everything else is F100Application itself.
 */
class HostApplication : F100Application() {

    override fun onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(getString(R.string.prefs_key_env), Environment.CUSTOM.name)
            .putString(getString(R.string.prefs_key_env_custom), server().baseUrl())
            .commit()
        super.onCreate()
    }

    companion object {
        private var server: ApiServer? = null

        /** The one backend stand-in of this JVM, started on a free loopback port on first use. */
        @JvmStatic
        @Synchronized
        fun server(): ApiServer = server ?: ApiServer.start(0).also { server = it }
    }
}
