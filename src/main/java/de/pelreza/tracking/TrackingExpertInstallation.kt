package de.pelreza.tracking

import android.content.Context
import android.net.Uri

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import de.pelreza.resources.Configuration

object TrackingExpertInstallation {

    /**
     * Only the key set of this map is used; a link qualifies when both parameter names are
     * present, whatever their values.
     */
    private val utmParamsForExpertTracking = mapOf(
        "utm_medium" to "social",
        "utm_source" to "F100_Finvestor",
    )

    // Used to track the referral of a new user thanks to an expert (Deeplink scenario)
    fun trackInstallationEventIfNeeded(context: Context, deepLink: Uri) {
        // Check if we have the the required params for the tracking and the app was just installed
        if (deepLink.queryParameterNames.containsAll(utmParamsForExpertTracking.keys) && Configuration.isAppFirstLaunch()) {
            // Without utm_campaign nothing is enqueued, even when both utm parameters and the
            // first launch match.
            deepLink.getQueryParameter("utm_campaign")?.let {
                // it contains the expert's ID according to our convention
                val workRequest = OneTimeWorkRequestBuilder<TrackInstallationEventWorker>()
                    .setInputData(workDataOf(TrackInstallationEventWorker.PARAM_EXPERT_PROFILE_ID to it))
                    .build()
                // This is plain rather than unique work, so each qualifying call on first launch
                // adds another request.
                WorkManager.getInstance(context)
                    .enqueue(workRequest)
            }
        }
    }
}
