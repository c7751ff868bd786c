/*
 * Unsubscribes a logged-in user's device from every Firebase Messaging topic found in its push
 * preferences on the backend. The messaging client and the push service are both created lazily on
 * first use. A private shared-preferences flag marks completion.
 */
package de.pelreza.utils.firebase

import android.content.Context

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import de.pelreza.net.service.api.json.v1.PushService
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.firebaseInstallationId
import de.pelreza.utils.retrofit.ApiServiceBuilder

object FirebaseMessaging {
    private val firebaseMessaging by lazy { Firebase.messaging }
    private val pushServiceApi by lazy {
        ApiServiceBuilder.service(PushService::class.java)
    }

    /**
     * Get all push preferences for the current user and unsubscribe from all topics.
     * Runs only for logged-in users and only once.
     * */
    suspend fun unsubscribeFromFirebaseTopics(context: Context) {
        if (!Auth0Utils.isLoggedIn()) return
        context.getSharedPreferences("firebase_messaging_prefs", Context.MODE_PRIVATE).apply {
            // This return inside apply leaves the whole suspend function.
            if (getBoolean("unsubscribed", false)) return
            // Without an installation id it returns before setting the flag, so a later call tries
            // again.
            val firebaseInstallationId = firebaseInstallationId() ?: return
            // If this network call throws, the flag stays unset and a later call retries.
            val preferences = pushServiceApi.readPushPreferences(firebaseInstallationId, "GOOGLE")
            // map is used only for its side effects, and entries without a topic are skipped. The
            // flag is written once every unsubscribe request has been issued.
            preferences.map {
                it.topic?.let { topic ->
                    firebaseMessaging.unsubscribeFromTopic(topic)
                }
            }
            edit().putBoolean("unsubscribed", true).apply()
        }
    }
}
