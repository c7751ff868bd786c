/*
 * Enum of backend targets whose host property chooses the base address in order: the entry's fixed
 * host if set, then a valid custom host from Configuration, then the LIVE host.
 */
package de.pelreza.net

import android.text.TextUtils
import android.webkit.URLUtil
import de.pelreza.resources.Configuration

enum class Environment constructor(private val fixedHost: String = "") {

    LIVE("https://json.pelreza.de"),
    STAGE("https://stage-json.pelreza.de"),
    CUSTOM;

    val host: String get() {
        return when {
            !TextUtils.isEmpty(fixedHost) -> {
                this.fixedHost
            }

            // CUSTOM always lands here, and an empty or malformed setting such as "not a url"
            // falls back to the LIVE host.
            Configuration.getCustomHost().isNullOrEmpty().not()
                    && Configuration.getCustomHost()?.let { URLUtil.isValidUrl(it) } == true -> {
                Configuration.getCustomHost()!!
            }

            else -> LIVE.fixedHost
        }
    }

    companion object {

        fun getHost(env: Environment): String {
            return env.host
        }
    }
}
