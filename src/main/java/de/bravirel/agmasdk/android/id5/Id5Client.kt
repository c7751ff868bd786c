/*
 * Builds an ID5 request body from the config, the previous response and the consent state. It
 * posts the body and parses the answer. The callback always receives exactly one of a response or
 * an error.
 */
package de.bravirel.agmasdk.android.id5

import android.content.Context
import com.google.gson.Gson
import de.bravirel.agmasdk.android.AgmaSdk
import de.bravirel.agmasdk.android.CoroutineManager
import de.bravirel.agmasdk.android.network.HttpRequest
import java.lang.ref.WeakReference

/**
 * Fetches the user's ID5 universal id: a JSON POST to the ID5 endpoint that the system property
 * "agma.id5.url" sets (none is called without it), answered with {"universal_uid": .., "signature": ..}.
 */
class Id5Client(
    private val contextRef: WeakReference<Context>,
    private val coroutineManager: CoroutineManager,
) {
    fun fetchUsing(
        config: AgmaSdk.Id5Config,
        lastResponse: Id5Response?,
        gdprApplies: Boolean,
        consentString: String?,
        callback: (Id5Response?, Throwable?) -> Unit,
    ) {
        // A blank property counts as unset.
        val url = System.getProperty(ID5_URL_PROPERTY)?.takeIf { it.isNotBlank() }
        // This also fails when the context has been garbage-collected. In that case the callback
        // runs at once, on the caller's thread.
        if (url == null || contextRef.get() == null) {
            callback(null, IllegalStateException("no ID5 endpoint set"))
            return
        }
        // filterValues drops null entries, so an absent hem, phone or previous signature is left
        // out rather than sent as null. gdpr is always sent, as 1 or 0.
        val body = mapOf(
            "partner" to config.partner,
            "domain" to config.domain,
            "app_id" to config.appConfig.appId,
            "app_version" to config.appConfig.appVersion,
            "app_name" to config.appConfig.appName,
            "hem" to config.hem,
            "phone" to config.phone,
            "puid" to config.partnerSpecificUserId,
            "gdpr" to if (gdprApplies) 1 else 0,
            "gdpr_consent" to consentString,
            "signature" to lastResponse?.signature,
        ).filterValues { it != null }
        // The false argument sends the JSON body without gzip.
        HttpRequest(url, coroutineManager, null).post(Gson().toJson(body), false) { response ->
            if (!response.succeeded) {
                callback(null, IllegalStateException("ID5 request failed: ${response.error}"))
                return@post
            }
            try {
                // Gson fills fields without Kotlin's null checks. A missing universal_uid
                // therefore arrives as null despite the non-null type, and an empty body makes
                // fromJson return null.
                val id5Response = Gson().fromJson(response.responseBody, Id5Response::class.java)
                // Both of these cases are reported as errors by the null check.
                if (id5Response?.universalUid == null) callback(null, IllegalStateException("no universal_uid"))
                else callback(id5Response, null)
            } catch (e: Exception) {
                // Malformed JSON goes to the callback instead of being thrown.
                callback(null, e)
            }
        }
    }

    companion object {
        const val ID5_URL_PROPERTY = "agma.id5.url"
    }
}
