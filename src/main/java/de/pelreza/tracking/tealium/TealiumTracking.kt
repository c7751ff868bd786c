package de.pelreza.tracking.tealium

import android.app.Application
import android.content.Context

import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.resources.Configuration

/**
 * The Tealium instance that the data layer sends page views and events to, in the environment
 * chosen in the geek settings (DEV by default), and the user's Snowplow consent.
 */
object TealiumTracking {

    private var instance: Tealium? = null

    val tealium: Tealium
        get() = instance ?: create(F100Application.getInstance(), getEnvironment())

    fun getEnvironment(): String =
        Configuration.getString(R.string.prefs_key_geek_tealium_environment) ?: Environment.DEV.name

    /**
     * Switches to the environment of this name (DEV or PROD) and keeps it for the next starts.
     */
    fun changeEnv(env: String, context: Context) {
        Configuration.setString(R.string.prefs_key_geek_tealium_environment, env)
        create(context.applicationContext as Application, env)
    }

    private fun create(application: Application, env: String): Tealium =
        Tealium.create("main", TealiumConfig(application, "pelreza", "app", Environment.valueOf(env))).also { instance = it }

    fun saveConsent(value: Boolean) {
        Configuration.setBoolean(R.string.prefs_key_snowplow_consent, value)
    }

    /**
     * The consent tag sent with page views: given only when the user agreed and the vendor has a
     * grant.
     */
    fun getSnowplowConsentTracking(hasVendorGrant: Boolean): String =
        (hasVendorGrant && Configuration.getBoolean(R.string.prefs_key_snowplow_consent, false)).toString()
}
