package de.pelreza.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import de.pelreza.model.fcm.FcmPushMessage
import de.pelreza.utils.InboxUtils

class FcmWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Log.d("F100Fcm", "Starting FCM push worker")

        val data = inputData
        // Messages that are not well formed are dropped, yet the worker still reports success, so
        // WorkManager does not retry them.
        val message = FcmPushMessage(data.keyValueMap)
        if (message.isWellFormed) {
            InboxUtils.getInstance().addMessage(message)
        }

        Log.d("F100Fcm", "Finishing FCM push worker")
        return Result.success()
    }

}
