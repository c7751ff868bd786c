package de.pelreza.fcm

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import de.pelreza.model.Identifier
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
            // The inbox entry links to the web page of the pushed identifier, the link its row hands to
            // IntentUtilsNg.getRedirectIntent; its title is the kicker (else the headline or message),
            // its text the headline (else the message).
            val path = when (message.identifierType) {
                Identifier.Type.F_NEWS.name -> "finanznachrichten/boerse"
                Identifier.Type.RECOMMENDATION.name -> "recommendation"
                else -> "finanznachrichten/wirtschaft"
            }
            val url = "https://www.pelreza.de/$path/push_${message.identifierValue}"
            InboxUtils.getInstance().addMessage(url, message.kicker.ifEmpty { message.headline.ifEmpty { message.message } }, message.headline.ifEmpty { message.message }, message)
        }

        Log.d("F100Fcm", "Finishing FCM push worker")
        return Result.success()
    }

}
