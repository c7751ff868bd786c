/*
 * Sets an install referrer once per install, only in builds for one app store. The first init call
 * records a preference marker, gives Adjust an encoded referrer and logs matching campaign events
 * to Firebase Analytics. Later calls find the marker and do nothing.
 */
package de.pelreza.tracking

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle

import androidx.preference.PreferenceManager

import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

import de.pelreza.BuildConfig
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.resources.Constants

/**
 * Manually sets Adjust referrer and Firebase event.
 * We need to run these methods only **ONE TIME** when app is installed.
 * It's required for mobilCom debitel preinstall tracking.
 * */
class PreinstallTrackingWrapper {
    companion object {
        private const val referrerString =
            "adjust_tracker=ev949fs&utm_source=adjust_preinstall"
    }

    fun init() {
        // Builds for every other app store skip the whole routine.
        if (BuildConfig.APP_STORE.appStoreName == Constants.AppStore.MOBILCOM_DEBITEL.appStoreName) {
            val context = F100Application.getInstance().applicationContext
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val prefsKey = context.getString(R.string.prefs_initial_app_store_key)
            if (!prefs.contains(prefsKey)) {
                // The marker is written before Adjust and Firebase are called, so if those steps
                // fail, the referrer is still never sent again.
                prefs.edit()
                    .putString(prefsKey, Constants.AppStore.MOBILCOM_DEBITEL.appStoreName)
                    .apply()
                Adjust.setReferrer(
                    createReferrerString(),
                    context
                )
                trackReferrerToFirebase()
            }
        }
    }

    private fun createReferrerString(): String {
        // Percent-encodes the = and & separators, so Adjust receives the whole query as one
        // encoded value.
        return Uri.encode(referrerString)
    }

    private fun trackReferrerToFirebase() {
        val expectedReferrerMap = Bundle()
        // Source and campaign repeat the values in referrerString, so both tools see the same
        // attribution. Medium is left empty.
        expectedReferrerMap.putString(FirebaseAnalytics.Param.SOURCE, "adjust_preinstall")
        expectedReferrerMap.putString(FirebaseAnalytics.Param.MEDIUM, "")
        expectedReferrerMap.putString(FirebaseAnalytics.Param.CAMPAIGN, "ev949fs")
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(F100Application.getInstance())
        // The same bundle is logged under two event names.
        mFirebaseAnalytics.logEvent("campaign_details", expectedReferrerMap)
        mFirebaseAnalytics.logEvent("app_open", expectedReferrerMap)
    }
}
