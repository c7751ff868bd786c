/*
 * Wraps Firebase Remote Config. On first use the object installs XML defaults, sets a one-hour
 * minimum fetch interval, fetches and activates, and listens for real-time updates. The typed
 * getters take string resource ids and resolve them to config keys through the application.
 * getAllValues lists each key from the defaults XML beside its current value. refreshRemoteConfig
 * requests a fetch-and-activate and can report the result to a callback.
 */
package de.pelreza.utils

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.model.geek.RemoteConfigEntry
import de.pelreza.resources.Configuration
import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser

object RemoteConfig {
    private val TAG = RemoteConfig::class.java.simpleName

    private val remoteConfigInstance: FirebaseRemoteConfig
        get() {
            return FirebaseRemoteConfig.getInstance()
        }

    /**
     * Runs once, when the object is first used. The first fetch starts only after the settings
     * task completes, so it already uses the one-hour interval.
     */
    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L) // one hour
            .build()
        remoteConfigInstance.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfigInstance
            .setConfigSettingsAsync(configSettings)
            .addOnCompleteListener {
                remoteConfigInstance
                    .fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.i("F100Frc", "Fetched and activated Firebase remote config")
                        } else {
                            Log.i("F100Frc", "Error fetching Firebase remote config", task.exception)
                        }
                    }
            }
        remoteConfigInstance
            .addOnConfigUpdateListener(object : ConfigUpdateListener {
                // A real-time update only signals that new values exist; the getters see them only
                // after activation.
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    remoteConfigInstance
                        .fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.d(TAG, "Remote config fetch failed")
                            }
                        }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    error.printStackTrace()
                }
            })
    }

    /**
     * The listener, if given, receives the task's success flag before the result is logged. A
     * fetch inside the minimum interval may be served from cached values.
     */
    fun refreshRemoteConfig(listener: ((isSuccess: Boolean) -> Unit)?) {
        remoteConfigInstance
            .fetchAndActivate()
            .addOnCompleteListener { task ->
                listener?.invoke(task.isSuccessful)
                if (task.isSuccessful) {
                    Log.i("F100Frc", "Refreshed and activated Firebase remote config")
                } else {
                    Log.i("F100Frc", "Error refreshing Firebase remote config", task.exception)
                }
            }
    }

    /**
     * Parsing runs on whichever thread subscribes, since no scheduler is set here. The parser is
     * closed in finally even if parsing throws.
     */
    fun getAllValues(): Single<List<RemoteConfigEntry>> {
        return Single
            .fromCallable {
                val remoteConfigValues = mutableListOf<RemoteConfigEntry>()
                val remoteConfigDefaults = F100Application.getInstance().resources.getXml(R.xml.remote_config_defaults)
                try {

                var eventType = remoteConfigDefaults.eventType
                var key: String? = null
                var value: String? = null
                val alreadyVisited = ArrayList<String>()
                var tag = ""

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // "entry" matches both its start and its end tag, so key and value are reset
                    // at every entry boundary.
                    if (remoteConfigDefaults.name == "entry") {
                        key = null
                        value = null
                    }
                    // name is null on TEXT events, so tag keeps the most recent tag's name and the
                    // next text is assigned to it.
                    if (remoteConfigDefaults.name != null) {
                        tag = remoteConfigDefaults.name
                    }

                    if (eventType == XmlPullParser.TEXT) {
                        when (tag) {
                            "key" -> key = remoteConfigDefaults.text
                            "value" -> value = remoteConfigDefaults.text
                        }
                    }

                    // After a match, key and value stay set until the next entry tag, so this
                    // check passes again on later events. alreadyVisited stops those repeats, and
                    // a key repeated in the XML keeps only its first default.
                    if (key != null && !key.isBlank() && value != null && !value.isBlank() && !alreadyVisited.contains(key)) {
                        val firebaseValue = FirebaseRemoteConfig.getInstance().getValue(key).asString()
                        remoteConfigValues.add(RemoteConfigEntry(key, value, firebaseValue))
                        alreadyVisited.add(key)
                    }

                    eventType = remoteConfigDefaults.nextToken()
                }

                return@fromCallable remoteConfigValues
                } finally {
                    remoteConfigDefaults.close()
                }
            }
    }

    private fun isPersonalizedOverviewActivated(): Boolean {
        return getBoolean(R.string.remote_config_personalized_overview_activated_key)
    }

    /**
     * When overridden, the forced flag alone decides; otherwise the remote flag decides. For
     * example, overridden but not forced gives false even if the remote flag is true.
     */
    fun isPersonalizedOverviewActivatedOrOverridden(): Boolean {
        return Configuration.isPersonalizedOverviewOverridden() && Configuration.isPersonalizedOverviewForcedActive() ||
            !Configuration.isPersonalizedOverviewOverridden() && isPersonalizedOverviewActivated()
    }

    /**
     * A key that is missing from both the fetched values and the defaults yields Firebase's static
     * default: false, an empty string or 0.
     */
    fun getBoolean(resId: Int): Boolean {
        return remoteConfigInstance.getBoolean(resolveString(resId))
    }

    fun getString(resId: Int): String {
        return remoteConfigInstance.getString(resolveString(resId))
    }

    fun getLong(resId: Int): Long {
        return remoteConfigInstance.getLong(resolveString(resId))
    }

    private fun resolveString(resId: Int): String {
        return F100Application.getInstance().getString(resId)
    }
}
