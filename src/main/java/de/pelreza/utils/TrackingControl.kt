/*
 * Singleton that applies the user's tracking toggles to third-party SDKs and sets some of them up
 * at startup. It listens on the default shared preferences, and when a known toggle key changes it
 * logs the change and pushes the new value to Adjust, Crashlytics or CleverPush; the Adform toggle
 * is only logged. initTracking starts Adjust and Crashlytics, initCriteo registers the banner ad
 * units with Criteo, and isAdsEnabled decides from install age whether ads are shown. Toggle
 * values are read from Configuration on each use and are never cached here.
 */
package de.pelreza.utils

import android.app.Activity
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.format.DateUtils
import android.util.Log
import androidx.annotation.StringRes

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.BannerAdUnit
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.resources.Configuration
import de.pelreza.utils.cleverpush.CleverPushManager

object TrackingControl : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Only initSzm reads or sets this flag.
     */
    private var szmInitialized = false

    /**
     * Registration happens on first access to this object, so preference changes made before that
     * are not applied until something touches TrackingControl.
     */
    init {
        PreferenceManager.getDefaultSharedPreferences(F100Application.getInstance())
            .registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Each of these flags is read from Configuration on every access, so callers always see the
     * current toggle.
     */
    val adjustEnabled: Boolean
        get() = Configuration.getBoolean(R.string.prefs_key_adjust)

    val crashlyticsEnabled: Boolean
        get() = Configuration.getBoolean(R.string.prefs_key_crash_reporting)

    val cleverpushEnabled: Boolean
        get() = Configuration.getBoolean(R.string.prefs_key_cleverpush_user)

    /**
     * Logs the toggle and passes the current value to Adjust.
     */
    private fun applyAdjust() {
        logToggle("Adjust", Configuration.getBoolean(R.string.prefs_key_adjust))
        Adjust.setEnabled(adjustEnabled)
    }

    private fun applyCrashlytics() {
        // Logs the toggle and applies it to Crashlytics collection.
        logToggle("Crashlytics", Configuration.getBoolean(R.string.prefs_key_crash_reporting))
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled)
    }

    /**
     * Passes the application context and the current toggle; CleverPushManager does the consent
     * handling.
     */
    private fun applyCleverpush() {
        CleverPushManager.handleTrackingCleverpushConsent(F100Application.getInstance().applicationContext, cleverpushEnabled)
    }

    /**
     * Only logs the toggle; no SDK call is made here for Adform.
     */
    private fun applyAdform() {
        logToggle("Adform", Configuration.getBoolean(R.string.prefs_key_adform))
    }

    /**
     * Runs Adjust, then Crashlytics; Criteo and SZM have their own init methods.
     */
    fun initTracking() {
        initAdjust()
        initCrashlytics()
    }

    private fun initAdjust() {
        // Adjust is started first and then enabled or disabled from the current toggle.
        Adjust.onCreate(AdjustConfig(F100Application.getInstance(), "ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION))
        Adjust.setEnabled(adjustEnabled)
    }

    private fun initCrashlytics() {
        // Collection follows the toggle: it is switched on when the toggle is on and off when it
        // is off.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled)
    }

    /**
     * Only the first call goes past the guard unless force is true, e.g. a second call with force
     * = false returns at once.
     */
    fun initSzm(activity: Activity, force: Boolean = false) {
        if (szmInitialized && !force) return
        szmInitialized = true
    }

    /**
     * Builds 14 banner ad units, all 320x150, one per AdUnit entry, and hands them to Criteo in
     * one init call.
     */
    fun initCriteo(context: F100Application) {
        val szmKeywordList = kotlin.collections.ArrayList<AdUnit>()
            szmKeywordList.add(
                BannerAdUnit(
                    de.pelreza.ads.AdUnit.BANNER_BOND.nexusValue,
                    AdSize(320, 150))
            )
            szmKeywordList.add(
                BannerAdUnit(
                    de.pelreza.ads.AdUnit.BANNER_CERTIFICATE.nexusValue,
                    AdSize(320, 150))
            )
            szmKeywordList.add(
                BannerAdUnit(
                    de.pelreza.ads.AdUnit.BANNER_COMMODITY.nexusValue,
                    AdSize(320, 150))
            )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_ETF.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_EXCHANGE.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_FUND.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_INDEX.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_MAIN.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_NEWS.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_PRECIOUS_METAL.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_SPECIAL.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_STOCK.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_DOSSIER_LISTING.nexusValue,
                AdSize(320, 150))
        )
        szmKeywordList.add(
            BannerAdUnit(
                de.pelreza.ads.AdUnit.BANNER_WARRANT.nexusValue,
                AdSize(320, 150))
        )

            // The builder also sets the US privacy opt-out flag to true.
            try {
                Criteo.Builder(context,  "CRITEO_PUBLISHER_ID")
                    .adUnits(szmKeywordList)
                    .usPrivacyOptOut(true)
                    .init()
            } catch (e: CriteoInitException) {
                // An init failure is logged and swallowed, so startup continues without Criteo.
                Log.e("F100", "FAILED TO INIT SDK!", e)
            }
    }

    /**
     * The changed key is compared with each toggle's resolved key string; a null key or an
     * unrelated key matches none and is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null) return
        if (key == getString(R.string.prefs_key_adjust)) {
            applyAdjust()
        } else if (key == getString(R.string.prefs_key_crash_reporting)) {
            applyCrashlytics()
        } else if (key == getString(R.string.prefs_key_cleverpush_user)) {
            applyCleverpush()
        } else if (key == getString(R.string.prefs_key_adform)) {
            applyAdform()
        }
    }

    /**
     * Resolves string resources through the application instance, so it works without an Activity.
     */
    private fun getString(@StringRes id: Int) = F100Application.getInstance().getString(id)

    private fun logToggle(service: String, enabled: Boolean) {
        LogUtils.logD("F100Trk", service + " Tracking set to " + (if (enabled) "ENABLED" else "DISABLED"))
    }

    fun isAdsEnabled(): Boolean {
        // Integer division turns milliseconds into whole days, e.g. 604800000 ms gives 7, so ads
        // start on the 7th day after first launch; 129600000 ms (1.5 days) gives 1.
        val remoteInstallDuration = RemoteConfig.getLong(R.string.remote_config_install_adfree_duration_ms) / DateUtils.DAY_IN_MILLIS
        return Configuration.getFirstLaunchDistanceInDays() >= remoteInstallDuration
    }
}
