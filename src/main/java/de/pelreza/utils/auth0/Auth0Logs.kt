/*
 * Appends timestamped lines to auth0.log in the app cache directory while local logging is
 * enabled, and deletes that file on each log call while it is disabled. sendToServer enqueues a
 * one-time UploadLogsWorker through WorkManager.
 */
package de.pelreza.utils.auth0

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.utils.RemoteConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object Auth0Logs {

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS")
    /**
     * This is read once when the object is initialised, so a remote config change only takes
     * effect in a new process.
     */
    private val logsEnabled = RemoteConfig.getBoolean(R.string.remote_config_auth0_local_logs_enabled)

    val auth0LogFile: File by lazy {
        File(F100Application.getInstance().cacheDir, "auth0.log")
    }

    /**
     * Serialises file appends and use of the shared SimpleDateFormat, which is not thread-safe.
     */
    @Synchronized
    fun log(message: String) {
        if (!logsEnabled) {
            if (auth0LogFile.exists()) auth0LogFile.delete()
            return
        }
        val timestamp = dateFormat.format(Date())
        auth0LogFile.appendText("[$timestamp] $message\n")
    }

    fun sendToServer() {
        val workRequest = OneTimeWorkRequest.Builder(UploadLogsWorker::class.java).build()
        WorkManager.getInstance(F100Application.getInstance()).enqueue(workRequest)
    }
}
