/*
 * Uploads the Auth0 log file as a WorkManager background job. It first asks the auth service for
 * upload parameters, a target URL and form fields, using the remote-config endpoint, the user id
 * and the Firebase installation id. It then posts those fields and the log file as one multipart
 * request to that URL. Any exception, including from the remote-config lookup, is logged and ends
 * the work as failure.
 */
package de.pelreza.utils.auth0

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.pelreza.R
import de.pelreza.net.service.api.json.v1.AuthService
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.firebaseInstallationId
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.retrofit.ApiServiceBuilder
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadLogsWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork() = coroutineScope {

        return@coroutineScope try {
            val authService = ApiServiceBuilder.service(AuthService::class.java)

            val uploadLogsEndpoint =
                RemoteConfig.getString(R.string.remote_config_auth0_upload_logs_endpoint)
            val uuid = Auth0Utils.getUserId().toString()
            val installationId = firebaseInstallationId()
            val requestParams = authService.getUploadAuth0LogParams(uploadLogsEndpoint, uuid, installationId)
            // A rejected parameter request or an empty body fails the work at once, with no retry.
            if (!requestParams.isSuccessful) return@coroutineScope Result.failure()
            val body = requestParams.body() ?: return@coroutineScope Result.failure()

            val file = Auth0Logs.auth0LogFile
            val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val filePart =
                MultipartBody.Part.createFormData("file", file.name, requestFile)

            // Each returned field becomes its own plain-text part, sent beside the file part named
            // "file".
            val metadata = body.fields.mapValues {
                it.value.toRequestBody("text/plain".toMediaTypeOrNull())
            }.toMutableMap()

            val uploadResponse = authService.uploadLogs(
                body.url,
                metadata,
                filePart
            )
            // Only a rejected upload is retried.
            when (uploadResponse.isSuccessful) {
                false -> Result.retry()
                true -> Result.success()
            }
        } catch (e: Throwable) {
            Log.d("UploadLogsWorker", "Error while uploading logs", e)
            Result.failure()
        }
    }
}
