package de.pelreza.host

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import androidx.startup.InitializationProvider
import apiserver.ApiServer
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.net.Environment
import org.robolectric.Robolectric

/**
 * The app as the host runs it: before the app starts, the backend stand-in (stubs/api-server) runs
 * on 127.0.0.1 and the app's own CUSTOM environment setting points at it, as a developer sets it in
 * the app's developer tools; the video player's, the ad SDK's and the ad telemetry's web services
 * are pointed at it through their settings (system properties). Everything else is F100Application.
 */
class HostApplication : F100Application() {

    override fun onCreate() {
        val base = server().baseUrl()
        server().trustInThisJvm() // the sign-in (Auth0 SDK) speaks https to the stand-in
        // the video player's web services, the ad SDK's collector and ID5, the ad telemetry
        System.setProperty("delightvideo.api.base", base)
        System.setProperty("agma.collector.url", "$base/agma/collect")
        System.setProperty("agma.id5.url", "$base/id5/fetch")
        System.setProperty("appnexus.telemetry.url", "$base/appnexus/telemetry")
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(getString(R.string.prefs_key_env), Environment.CUSTOM.name)
            .putString(getString(R.string.prefs_key_env_custom), base)
            .putString(getString(R.string.prefs_key_auth0_domain), server().httpsHost())
            .commit()
        // The system creates the manifest's content providers before the application's onCreate;
        // Robolectric does not. The host creates androidx.startup's, which starts WorkManager (it runs
        // work only in the app's main process, whose name a phone gives the application as its package's).
        if (applicationInfo.processName == null) applicationInfo.processName = packageName
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.filter { it.name == InitializationProvider::class.java.name }
            ?.forEach { Robolectric.buildContentProvider(InitializationProvider::class.java).create(it) }
        super.onCreate()
        // As a phone's start runs the app's InitializationProvider (WorkManager's initializer), which
        // Robolectric does not create.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(this, androidx.work.Configuration.Builder().build())
    }

    private val binders = HashMap<ComponentName, IBinder?>()

    /**
     * The system's part of binding to one of the app's own services (its own or a library's, such as
     * Firebase Sessions'): creates the service once on the main thread and hands its binder to the connection, which
     * Robolectric alone would connect to no binder.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val info = packageManager.resolveService(service, 0)?.serviceInfo
        if (info == null || info.packageName != packageName) return super.bindService(service, conn, flags)
        val name = ComponentName(info.packageName, info.name)
        Handler(Looper.getMainLooper()).post {
            val binder = binders.getOrPut(name) {
                Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), service)
                    .create().get().onBind(service)
            }
            conn.onServiceConnected(name, binder)
        }
        return true
    }

    companion object {
        private var server: ApiServer? = null

        /** The one backend stand-in of this JVM, started on a free loopback port on first use. */
        @JvmStatic
        @Synchronized
        fun server(): ApiServer = server ?: ApiServer.start(0).also { server = it }
    }
}
