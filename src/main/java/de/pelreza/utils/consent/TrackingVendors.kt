/*
 * Applies the user's stored vendor consents to each tracking SDK or to its preference flag.
 * trackVendors checks each vendor through ConsentUtils.hasVendorGrantFor, where a missing consent
 * or an unknown vendor counts as not granted. It hands the result to a private apply function that
 * writes a Configuration boolean, saves Tealium consent, toggles Firebase Analytics collection or
 * sets Criteo's opt-out. PreinstallTrackingWrapper is initialised last, after every flag has been
 * written.
 */
package de.pelreza.utils.consent

import android.app.Activity
import android.util.Log

import com.criteo.publisher.Criteo
import com.google.firebase.analytics.FirebaseAnalytics

import de.pelreza.R
import de.pelreza.resources.Configuration
import de.pelreza.tracking.PreinstallTrackingWrapper
import de.pelreza.tracking.tealium.TealiumTracking
import de.pelreza.utils.TrackingControl

object TrackingVendors {

    fun trackVendors(activity: Activity) {
        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.ADJUST.vendorId, activity)) {
            applyAdajust(true)
        } else {
            applyAdajust(false)
        }

        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.CRASHLYTICS.vendorId, activity)) {
            applyCrashlytics(true)
        } else {
            applyCrashlytics(false)
        }

        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.CLEVERPUSH.vendorId, activity)) {
            applyCleverpush(true)
        } else {
            applyCleverpush(false)
        }

        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.ADFORM.vendorId, activity)) {
            applyAdform(true)
        } else {
            applyAdform(false)
        }

        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.CRITEO.vendorId, activity)) {
            applyCriteo(true)
        } else {
            applyCriteo(false)
        }

        // The Tealium vendor grant is what feeds applySnowplow, which stores it through
        // TealiumTracking.saveConsent.
        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.TEALIUM.vendorId, activity)) {
            applySnowplow(true)
        } else {
            applySnowplow(false)
        }

        if (ConsentUtils.hasVendorGrantFor(SourcePointVendorId.FIREBASEANALYTICS.vendorId, activity)) {
            applyFirebaseAnalytics(true, activity)
        } else {
            applyFirebaseAnalytics(false, activity)
        }
        PreinstallTrackingWrapper().init()
    }

    private fun applyAdajust(value: Boolean) {
        Configuration.setBoolean(R.string.prefs_key_adjust, value)
    }

    private fun applyCrashlytics(value: Boolean) {
        Configuration.setBoolean(R.string.prefs_key_crash_reporting, value)
    }

    private fun applyCleverpush(value: Boolean) {
        Configuration.setBoolean(R.string.prefs_key_cleverpush_user, value)
    }

    private fun applyAdform(value: Boolean) {
        Configuration.setBoolean(R.string.prefs_key_adform, value)
    }

    private fun applySnowplow(value: Boolean) {
        TealiumTracking.saveConsent(value)
    }

    /**
     * Collection is switched on the Firebase Analytics instance for the activity's app, so a
     * denied grant stops further collection.
     */
    private fun applyFirebaseAnalytics(value: Boolean, activity: Activity) {
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(value)
    }

    /**
     * Criteo takes an opt-out, so the grant is inverted: granted true becomes
     * setUsPrivacyOptOut(false). Criteo is only touched while ads are enabled. If getting the
     * instance throws, for example before the SDK is initialised, the error is logged and ignored.
     */
    private fun applyCriteo(value: Boolean) {
        if (TrackingControl.isAdsEnabled()) {
            try {
                Criteo.getInstance().setUsPrivacyOptOut(!value)
            } catch (e: Exception) {
                Log.d(this.javaClass.simpleName, "Criteo SDK not initialized. Ignoring it.")
            }
        }
    }
}
