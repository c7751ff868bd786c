package de.pelreza.utils.inappupdates

import android.app.Activity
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

/**
 * Starts a Play in-app update when remote config matches this version and waiting periods have
 * passed.
 */
class InAppUpdates(private val activity: Activity) {

    private val inAppUpdatesActivityResultCode = 600

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity.applicationContext)
    }

    private var lastUpdateRequestTimestamp by SharedPreferenceDelegate(
        R.string.prefs_key_last_inapp_update_request_timestamp,
        0L,
        activity.applicationContext
    )

    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        }
    }

    // First remote config entry that applies to the installed app version
    private val f100AppUpdateInfo by lazy {
        val json = RemoteConfig.getString(R.string.remote_config_app_update_config)
        // Gson returns null for empty JSON, so updateConfig may be null.
        val updateConfig = Gson().fromJson(json, AppUpdateConfig::class.java)

        updateConfig?.configs?.firstOrNull {
            when (it.includePreviousVersions) {
                // Strings compare lexically, so "4.9.0" sorts after "4.15.11" and is not matched.
                true -> it.versionName <= "4.15.11"
                else -> it.versionName == "4.15.11"
            }
        }
    }

    fun checkForUpdate() {
        val f100AppUpdateInfo = f100AppUpdateInfo ?: return

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            handleUpdateSuccess(appUpdateInfo, f100AppUpdateInfo)
        }
    }

    private fun handleUpdateSuccess(appUpdateInfo: AppUpdateInfo, f100AppUpdateInfo: F100AppUpdateInfo) {
        // An update that has already downloaded is offered for install, whatever the waiting
        // periods.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        } else {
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

    private fun passedEnoughDaysBetweenRequests(
        currentTimeMillis: Long = System.currentTimeMillis(),
        daysBetweenUpdateRequests: Int?
    ): Boolean = lastUpdateRequestTimestamp.let {
        // A zero timestamp means no request has been made yet.
        it == 0L ||
            daysBetweenUpdateRequests == null ||
            daysBetweenUpdateRequests == 0 ||
            TimeUnit.MILLISECONDS.toDays(currentTimeMillis - it) >= daysBetweenUpdateRequests
    }

    private fun passedEnoughDaysAfterPlayStoreAvailability(
        clientVersionStalenessDays: Int?,
        daysToWaitAfterUpdateAvailability: Int
    ): Boolean =
        daysToWaitAfterUpdateAvailability == 0 ||
            (clientVersionStalenessDays != null &&
                clientVersionStalenessDays >= daysToWaitAfterUpdateAvailability)

    private fun isUpdateAvailable(appUpdateInfo: AppUpdateInfo, f100AppUpdateInfo: F100AppUpdateInfo): Boolean =
        (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
            appUpdateInfo.isUpdateTypeAllowed(f100AppUpdateInfo.appUpdateType.code)

    private fun performUpdate(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        // Registered before the flow starts, so a finished flexible download shows the snackbar.
        appUpdateManager.registerListener(installStateUpdatedListener)
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.newBuilder(appUpdateType).build(),
            inAppUpdatesActivityResultCode
        )
        // Recorded when the flow starts, whether or not the user accepts it.
        lastUpdateRequestTimestamp = System.currentTimeMillis()
    }

    private fun popupSnackBarForCompleteUpdate() {
        Snackbar.make(
                activity.findViewById<View>(android.R.id.content),
                R.string.in_app_update_snackbar_text,
                Snackbar.LENGTH_INDEFINITE)
            .apply {
                // completeUpdate installs the downloaded update and restarts the app.
                setAction(R.string.in_app_update_snackbar_action) { appUpdateManager.completeUpdate() }
                show()
            }
    }
}
