package de.pelreza.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import de.pelreza.model.Identifier
import de.pelreza.model.fcm.FcmPushMessage
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.InboxUtils

class FcmWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Log.d("F100Fcm", "Starting FCM push worker")

        val data = inputData
        // Messages that are not well formed are dropped, yet the worker still reports success, so
        // WorkManager does not retry them.
        val message = FcmPushMessage(data.keyValueMap)
        if (message.isWellFormed) {
            // The inbox entry links to the in-app screen of the pushed identifier; its title is the
            // kicker (else the headline or message), its text the headline (else the message).
            val url = IntentUtils.create(applicationContext, Identifier.create(message.identifierType, message.identifierValue)).dataString.orEmpty()
            InboxUtils.getInstance().addMessage(url, message.kicker.ifEmpty { message.headline.ifEmpty { message.message } }, message.headline.ifEmpty { message.message }, message)
        }

        Log.d("F100Fcm", "Finishing FCM push worker")
        return Result.success()
    }

}
