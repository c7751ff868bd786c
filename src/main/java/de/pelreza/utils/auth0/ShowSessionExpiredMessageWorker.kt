package de.pelreza.utils.auth0

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.pelreza.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class ShowSessionExpiredMessageWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork() = coroutineScope {

        // Suspends for 2000 ms before posting, without blocking the worker thread.
        delay(2000)

        // Toasts have to be shown on the main thread
        Handler(Looper.getMainLooper()).post {
            // Runs later on the main looper; doWork returns success once this is posted, not once
            // shown.
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.auth_txt_session_expired),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Indicate whether the work finished successfully with the Result
        Result.success()
    }
}
