/*
 * Writes breadcrumbs, non-fatal exceptions and custom keys to Firebase Crashlytics, so crash
 * reports carry page, identifier, login and Auth0 error context. One Crashlytics instance is
 * obtained when the object is first used and shared by all functions. A custom key overwrites any
 * earlier value of the same key, so reports show the latest state.
 */
package de.pelreza.utils.firebase

import android.annotation.SuppressLint

import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.pelreza.model.Identifier
import de.pelreza.utils.AdUtils
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.identifier.toStringForTracking

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashlyticsLogs {
    /**
     * The locale is captured once when the object is initialised, so auth0_device_date keeps that
     * locale's formatting.
     */
    @SuppressLint("ConstantLocale")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun logNonFatalException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun logPage(canonicalUrl: String) {
        crashlytics.log("page: $canonicalUrl")
    }

    fun log(message: String) {
        crashlytics.log(message)
    }

    fun setLastVisitedIdentifier(identifier: Identifier?) {
        identifier?.let { crashlytics.setCustomKey("last_visited_identifier", it.toStringForTracking()) }
    }

    /**
     * user_is_ad_free is stored as the string "true" or "false", inverted from adsEnabled. The
     * user id is only written when the user is logged in.
     */
    fun setLoginUserData() {
        crashlytics.setCustomKey("user_is_ad_free", (!AdUtils.adsEnabled()).toString())
        val isLoggedIn = Auth0Utils.isLoggedIn()
        crashlytics.setCustomKey("user_is_logged_in", isLoggedIn)
        val userId = Auth0Utils.getUserId()
        if (isLoggedIn) {
            crashlytics.setUserId(userId.toString())
            crashlytics.setCustomKey("user_id", userId)
        }
    }

    /**
     * statusCodes and the network flag are stored as strings, and the device date is stamped at
     * call time. auth0_status_name is only written when name is non-null, so an earlier value
     * stays otherwise.
     */
    fun setAuth0Data(
        isNetworkError: Boolean,
        code: String,
        description: String,
        statusCodes: Int,
        name: String?,
    ) {
        crashlytics.setCustomKey("auth0_network_error", isNetworkError.toString())
        crashlytics.setCustomKey("auth0_code", code)
        crashlytics.setCustomKey("auth0_description", description)
        crashlytics.setCustomKey("auth0_status_statusCodes", statusCodes.toString())
        crashlytics.setCustomKey("auth0_device_date", dateFormat.format(Date()))
        name?.let { crashlytics.setCustomKey("auth0_status_name", it) }
    }
}
