/*
 * Holds one AgmaSdk instance, built in init with fixed app metadata and an ID5 config, and
 * forwards consent, lifecycle and event calls to it. Every other method uses a safe call, so it
 * does nothing until init has run.
 */
package de.pelreza.utils.agma

import android.content.Context
import de.bravirel.agmasdk.android.AgmaSdk
import de.bravirel.agmasdk.android.AgmaSdkEventReceiving
import de.bravirel.agmasdk.android.ortb2.App

object AgmaManager {

    /**
     * Null until init completes; init replaces whatever instance was stored before.
     */
    private var agmaSdk: AgmaSdk? = null

    fun init(context: Context) {
        val agmaSdk = AgmaSdk(
            context,
            AgmaSdk.Config(
                contentType = "aadfinanz",
                null,
                null,
                ortb2App = App(
                    id = "pelreza",
                    name = "Pelreza",
                    siteBundle = "de.pelreza",
                    domain = "pelreza.de",
                    storeUrl = "https://play.google.com/store/apps/details?id=de.pelreza",
                    cat = listOf("391", "52"),
                    null,
                    null,
                    ver = "4.15.11",
                    1,
                    0,
                    null,
                    null
                ),
                null,
                3,
                false,
                false
            )
        )
        // The ID5 config is set before the instance is stored, so the forwarding methods only ever
        // see a fully configured SDK.
        agmaSdk.setId5Config(
            AgmaSdk.Id5Config(
                AgmaSdk.Id5Config.AppConfig("pelreza", "4.15.11", "de.pelreza"),
                1376,
                "pelreza.de"
            )
        )
        AgmaManager.agmaSdk = agmaSdk
    }

    fun updateConsent(consentString: String?) {
        // A null consent string makes no call, so the SDK keeps whatever consent it already had.
        if (consentString != null) {
            agmaSdk?.setConsentString(consentString)
        }
    }

    fun onPause() {
        agmaSdk?.onPause()
    }

    fun onDestroy() {
        agmaSdk?.onDestroy()
    }

    fun triggerEvent() {
        agmaSdk?.triggerEvent()
    }
}
