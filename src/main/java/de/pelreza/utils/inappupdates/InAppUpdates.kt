/*
 * Decides whether to start a Google Play in-app update for the host activity, and runs it.
 * checkForUpdate picks the remote-config rule for this app version and asks the AppUpdateManager
 * for update info. If an update is already downloaded, it offers to install it. Otherwise it
 * starts the configured flow once both waiting periods have passed and Play allows that update
 * type. Starting a flow saves its time in shared preferences and registers an install listener,
 * which a lifecycle callback removes when the activity is destroyed.
 */
package de.pelreza.utils.inappupdates

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import de.pelreza.R
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.SharedPreferenceDelegate
import java.util.concurrent.TimeUnit

class InAppUpdates(private val activity: Activity) {

    /**
     * Request code under which the update flow's result reaches the activity.
     */
    private val inAppUpdatesActivityResultCode = 600

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity.applicationContext)
    }

    /**
     * Kept across launches; 0 means no flow has been started yet, and
     * passedEnoughDaysBetweenRequests treats that as no wait.
     */
    private var lastUpdateRequestTimestamp by SharedPreferenceDelegate(
        R.string.prefs_key_last_inapp_update_request_timestamp,
        0L,
        activity.applicationContext
    )

    /**
     * Reacts only to DOWNLOADED, offering the install; other install states are ignored.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        }
    }

    private val releaseOnDestroyCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        // Compared by identity so that other activities are ignored; it removes both the listener
        // and this callback itself.
        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) {
                appUpdateManager.unregisterListener(installStateUpdatedListener)
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    // First remote config entry that applies to the installed app version
    private val f100AppUpdateInfo by lazy {
        val json = RemoteConfig.getString(R.string.remote_config_app_update_config)
        val updateConfig = Gson().fromJson(json, AppUpdateConfig::class.java)

        // Both the parsed object and its list may be null for empty or null JSON. The first
        // matching rule wins, so the order of the list matters.
        updateConfig?.configs?.firstOrNull {
            // Rules with includePreviousVersions match this version and every earlier one; other
            // rules match only the exact string.
            when (it.includePreviousVersions) {
                // Versions compare by numeric parts, so "4.9.0" sorts before "4.15.11".
                true -> compareVersions(it.versionName, "4.15.11") <= 0
                else -> it.versionName == "4.15.11"
            }
        }
    }

    /**
     * Missing or non-numeric parts count as 0, so "4.15" equals "4.15.0". For "4.9.0" against
     * "4.15.11", the first parts tie at 4, then 9 < 15 returns a negative result.
     */
    private fun compareVersions(a: String, b: String): Int {
        val aParts = a.split('.').map { it.toIntOrNull() ?: 0 }
        val bParts = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(aParts.size, bParts.size)) {
            val diff = aParts.getOrElse(i) { 0 }.compareTo(bParts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    fun checkForUpdate() {
        // Without a matching rule, no update info is requested.
        val f100AppUpdateInfo = f100AppUpdateInfo ?: return

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The result arrives asynchronously, and only the success path is handled.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            handleUpdateSuccess(appUpdateInfo, f100AppUpdateInfo)
        }
    }

    private fun handleUpdateSuccess(appUpdateInfo: AppUpdateInfo, f100AppUpdateInfo: F100AppUpdateInfo) {
        // An update that is downloaded but not installed is offered before any waiting rule is
        // checked.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        } else {
            // Both waits must pass first: with a wait of 7 days and a staleness of 5, nothing
            // starts.
            if (passedEnoughDaysBetweenRequests(daysBetweenUpdateRequests = f100AppUpdateInfo.daysToWaitBetweenUpdateRequests) &&
                passedEnoughDaysAfterPlayStoreAvailability(
                    clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays(),
                    daysToWaitAfterUpdateAvailability = f100AppUpdateInfo.daysToWaitAfterUpdateAvailability)
            ) {
                if (isUpdateAvailable(appUpdateInfo, f100AppUpdateInfo)) {
                    performUpdate(appUpdateInfo, f100AppUpdateInfo.appUpdateType.code)
                }
            }
        }
    }

    /**
     * True when nothing was recorded, when no interval is set (null or 0), or when the whole days
     * elapsed reach the interval; toDays truncates, so 47 hours count as 1 day.
     */
    private fun passedEnoughDaysBetweenRequests(
        currentTimeMillis: Long = System.currentTimeMillis(),
        daysBetweenUpdateRequests: Int?
    ): Boolean = lastUpdateRequestTimestamp.let {
        it == 0L ||
            daysBetweenUpdateRequests == null ||
            daysBetweenUpdateRequests == 0 ||
            TimeUnit.MILLISECONDS.toDays(currentTimeMillis - it) >= daysBetweenUpdateRequests
    }

    /**
     * A wait of 0 skips the check; otherwise Play must report a staleness of at least the wait,
     * and a null staleness fails.
     */
    private fun passedEnoughDaysAfterPlayStoreAvailability(
        clientVersionStalenessDays: Int?,
        daysToWaitAfterUpdateAvailability: Int
    ): Boolean =
        daysToWaitAfterUpdateAvailability == 0 ||
            (clientVersionStalenessDays != null &&
                clientVersionStalenessDays >= daysToWaitAfterUpdateAvailability)

    /**
     * A developer-triggered update already in progress also qualifies, so an interrupted flow is
     * started again; Play must also allow the configured type.
     */
    private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo, f100AppUpdateInfo: F100AppUpdateInfo): Boolean =
        (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
            appUpdateInfo.isUpdateTypeAllowed(f100AppUpdateInfo.appUpdateType.code)

    private fun performUpdate(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        appUpdateManager.registerListener(installStateUpdatedListener)
        // Unregistering first keeps the callback registered at most once when several flows start
        // from one instance.
        activity.application.unregisterActivityLifecycleCallbacks(releaseOnDestroyCallbacks)
        activity.application.registerActivityLifecycleCallbacks(releaseOnDestroyCallbacks)
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.newBuilder(appUpdateType).build(),
            inAppUpdatesActivityResultCode
        )
        // Saved after the flow starts, which restarts the interval checked by
        // passedEnoughDaysBetweenRequests.
        lastUpdateRequestTimestamp = System.currentTimeMillis()
    }

    private fun popupSnackBarForCompleteUpdate() {
        // The Snackbar on the content view stays until the user dismisses it; its action asks Play
        // to install the downloaded update.
        Snackbar.make(
                activity.findViewById<View>(android.R.id.content),
                R.string.in_app_update_snackbar_text,
                Snackbar.LENGTH_INDEFINITE)
            .apply {
                setAction(R.string.in_app_update_snackbar_action) { appUpdateManager.completeUpdate() }
                show()
            }
    }
}
