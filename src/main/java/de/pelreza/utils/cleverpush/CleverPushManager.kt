/*
 * Wraps the CleverPush SDK singleton, which every method fetches through getInstance(context)
 * before forwarding one call, so no state is kept here. getTopicsFiltered turns the SDK's topic
 * callback into a suspend call.
 */
package de.pelreza.utils.cleverpush

import android.content.Context

import com.cleverpush.CleverPush

import de.pelreza.R
import de.pelreza.resources.Configuration
import de.pelreza.utils.Auth0Utils

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's use of CleverPush: the channel of the chosen environment, the subscription and its
 * topics, the user attributes and the tracked events.
 */
object CleverPushManager {

    @JvmStatic
    fun initCleverPush(context: Context) {
        // Any environment other than STAGE uses the live channel id.
        val channel = if (Configuration.getCleverpushEnv() == CleverpushEnv.STAGE) R.string.cleverpush_channel_id_stage else R.string.cleverpush_channel_id_live
        CleverPush.getInstance(context).init(context.getString(channel))
    }

    @JvmStatic
    fun subscribeCleverPush(context: Context, onSubscribed: () -> Unit) {
        CleverPush.getInstance(context).subscribe { onSubscribed() }
    }

    @JvmStatic
    fun setCleverPushUserData(context: Context) {
        val cleverPush = CleverPush.getInstance(context)
        cleverPush.setSubscriptionAttribute("logged_in", Auth0Utils.isLoggedIn().toString())
        // A logged-out user gets an empty user_id instead of an id, next to logged_in "false".
        cleverPush.setSubscriptionAttribute("user_id", if (Auth0Utils.isLoggedIn()) Auth0Utils.getUserId().toString() else "")
    }

    @JvmStatic
    fun getAttributes(context: Context): Map<String, Any?> = CleverPush.getInstance(context).subscriptionAttributes

    @JvmStatic
    fun handleTrackingCleverpushConsent(context: Context, enabled: Boolean) {
        CleverPush.getInstance(context).setTrackingConsent(enabled)
    }

    /**
     * Sends the event, with the page it happened on when given.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(context: Context, eventName: String, page: String? = null) {
        // Without a page, the event goes out with an empty property map rather than a null page
        // entry.
        CleverPush.getInstance(context).trackEvent(eventName, if (page == null) emptyMap() else mapOf("page" to page))
    }

    /**
     * The channel's topics, each marked whether this device is subscribed to it.
     */
    suspend fun getTopicsFiltered(context: Context): Set<PushTopic> = suspendCoroutine { continuation ->
        val cleverPush = CleverPush.getInstance(context)
        // The callback resumes the coroutine once with the whole set. A topic counts as subscribed
        // when its id is among the device's subscription topics, and a missing description becomes
        // an empty string.
        cleverPush.getAvailableTopics { topics ->
            val subscribed = cleverPush.subscriptionTopics
            continuation.resume(topics.map { PushTopic(it.id, it.name, it.description ?: "", subscribed.contains(it.id)) }.toSet())
        }
    }

    @JvmStatic
    fun subscribeToTopic(context: Context, topicId: String, subscribe: Boolean) {
        val cleverPush = CleverPush.getInstance(context)
        // With subscribe true the topic is added, with false it is removed.
        if (subscribe) cleverPush.addSubscriptionTopic(topicId) else cleverPush.removeSubscriptionTopic(topicId)
    }

    @JvmStatic
    fun showTopicDialog(context: Context) {
        CleverPush.getInstance(context).showTopicsDialog()
    }
}
