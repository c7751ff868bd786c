/*
 * Receives Firebase push messages and hands each message's data payload to FcmWorker as a one-time
 * WorkManager job. When a new token arrives, it refreshes topic subscriptions and registers the
 * token with Appboy.
 */
package de.pelreza.fcm

import android.util.Log

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.appboy.Appboy
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("F100Fcm", "received message with id ${remoteMessage.messageId}")

        val dataBuilder = Data.Builder()
        // The string payload is copied into work Data, which the worker receives as its input.
        dataBuilder.putAll(remoteMessage.data as Map<String, Any>)
        val data = dataBuilder.build()

        val workRequestBuilder = OneTimeWorkRequest.Builder(FcmWorker::class.java).apply {
            setInputData(data)
        }

        val workRequest = workRequestBuilder.build()
        WorkManager.getInstance().enqueue(workRequest)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        FcmUtil.refreshTopicSubscriptions()

        // A failed Appboy registration is only logged, so the callback still finishes after the
        // topic refresh has run.
        try {
            Appboy.getInstance(this).registerAppboyPushMessages(token)
        } catch (exception: Exception) {
            Log.e("F100", "Error registering Appboy with FCM token", exception)
        }
    }

}
