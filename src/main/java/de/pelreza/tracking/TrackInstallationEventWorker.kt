/*
 * Runs as a WorkManager job that reports one app installation for the expert profile ID in its
 * input data, tagged with the Firebase installation ID. Temporary problems return retry so
 * WorkManager reschedules the job, until the attempt cap turns further runs into failure.
 */
package de.pelreza.tracking

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.pelreza.models.webapi.model.experts.TrackingInstallationEvent
import de.pelreza.net.api.ExpertsApi
import de.pelreza.utils.firebaseInstallationId
import de.pelreza.utils.retrofit.ApiServiceBuilder

import kotlinx.coroutines.coroutineScope

// Used to track installation events of F100_Finvestor experts
internal class TrackInstallationEventWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        const val WORKER_LOG_TAG = "TrackInstallationWorker";
        const val PARAM_EXPERT_PROFILE_ID = "expertProfileId"
    }

    override suspend fun doWork() = coroutineScope {
        // runAttemptCount starts at 0, so runs 0 to 4 do the work. The sixth run (count 5) gives
        // up without calling the API.
        if (runAttemptCount >= 5) {
            Log.d(WORKER_LOG_TAG, "Max retries reached")
            return@coroutineScope Result.failure()
        }
        try {
            val expertsApi = ApiServiceBuilder.service(ExpertsApi::class.java)
            // Retrying can't supply a missing ID, so this is the one case that fails outright.
            val expertProfileId = inputData.getString(PARAM_EXPERT_PROFILE_ID) ?: return@coroutineScope Result.failure() // should never happen, it is taken from the destructuring of the deeplink params
            // A missing installation ID is treated as temporary and retried.
            val installId = firebaseInstallationId() ?: return@coroutineScope Result.retry()
            val response = expertsApi.trackExpertAppInstallation(TrackingInstallationEvent(expertProfileId, TrackingInstallationEvent.EventTracking.INSTALL_APP, installId))
            if (response.isSuccessful) {
                Log.d(WORKER_LOG_TAG, "Successfully tracked installation by expert $expertProfileId")
                return@coroutineScope Result.success()
            } else {
                Log.d(WORKER_LOG_TAG, "Error while invoking trackExpertAppInstallation API: ${response.errorBody()?.string()}")
                return@coroutineScope Result.retry()
            }
        } catch (e: Throwable) {
            Log.d(WORKER_LOG_TAG, "Generic error for TrackInstallationEventWorker", e)
            return@coroutineScope Result.retry()
        }
    }
}
