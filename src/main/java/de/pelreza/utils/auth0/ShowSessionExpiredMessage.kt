/*
 * Enqueues a one-time ShowSessionExpiredMessageWorker through WorkManager instead of showing
 * anything directly.
 */
package de.pelreza.utils.auth0

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

fun Context.showSessionExpiredMessage() {
    val workRequest = OneTimeWorkRequest.Builder(ShowSessionExpiredMessageWorker::class.java).build()
    WorkManager.getInstance(this).enqueue(workRequest)
}
