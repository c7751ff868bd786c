/*
 * Builds a developer settings screen from an XML preference resource. It shows device,
 * configuration and consent values as preference summaries, and wires click and change handlers
 * that reset stored values, send test pushes, open debug activities and switch environments.
 * onCreate inflates the screen, registers the fragment as a shared-preference listener and builds
 * the per-product premium entries. onResume removes two categories, then refreshes summaries and
 * consent checkboxes, and every stored change re-runs the summary refresh before resetting
 * Configuration and applying key-specific side effects. onStop sends a consent list built from
 * TrackingControl flags to the hosting activity, and onDestroy unregisters the listener.
 */
package de.pelreza.fragment.special

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.Preference.OnPreferenceChangeListener
import android.preference.Preference.OnPreferenceClickListener
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.preference.PreferenceScreen
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.URLUtil
import android.widget.Toast

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.installations.FirebaseInstallations

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.geek.DeeplinkActivity
import de.pelreza.activity.geek.JournalActivity
import de.pelreza.activity.geek.MixedTeaserActivity
import de.pelreza.activity.geek.PriceActivity
import de.pelreza.activity.geek.RemoteConfigActivity
import de.pelreza.model.Identifier
import de.pelreza.model.geek.TrackingType
import de.pelreza.net.Environment
import de.pelreza.net.service.api.json.v1.PushService
import de.pelreza.resources.Configuration
import de.pelreza.resources.TooltipHelper
import de.pelreza.storemanager.StoreServiceManager
import de.pelreza.tracking.tealium.TealiumTracking
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.Journal
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.TrackingControl
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.consent.ConsentUtils
import de.pelreza.utils.consent.SourcePointVendorId
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import android.content.res.Configuration as ResConfiguration

/**
 * Acts as its own listener for shared-preference changes and account updates. Both paths end in
 * updateSummaries, so every summary and listener is rebuilt from current state on each event
 * rather than patched in place.
 */
class GeekFragment : PreferenceFragment(), OnSharedPreferenceChangeListener, OnAccountsUpdateListener {
    /**
     * Disposed in onPause if set.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updateSummaries and fillPremiumProducts look up many keys from this resource and
        // dereference the results directly, so every key they use must be defined in it.
        addPreferencesFromResource(R.xml.preferences_geek)
        // Registration and the premium product list both need a Context, so neither happens when
        // the fragment is not attached at creation.
        if (activity != null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            prefs.registerOnSharedPreferenceChangeListener(this)
            fillPremiumProducts()
        }
    }

    override fun onResume() {
        super.onResume()
        val screen = preferenceScreen
        // Removes the category only if it is still on the screen; after the first removal the
        // lookup returns null and later resumes skip it.
        screen.findPreference(activity!!.getString(R.string.prefs_category_gcm))?.let {
            screen.removePreference(screen.findPreference(activity!!.getString(R.string.prefs_category_gcm)))
        }
        // Same pattern for the user-account category: removed once, skipped on later resumes.
        screen.findPreference(activity!!.getString(R.string.prefs_category_user_account))?.let {
            screen.removePreference(screen.findPreference(activity!!.getString(R.string.prefs_category_user_account)))
        }
        // Runs on every resume so that values changed elsewhere (login state, remote config,
        // counters) show up when the screen is reopened.
        updateSummaries()
        wireConsent()
    }

    override fun onPause() {
        super.onPause()
        // Ends the held subscription when the screen leaves the foreground, so no result is
        // delivered while paused.
        disposable?.dispose()
    }

    override fun onStop() {
        // Collects one vendor id for each tracking tool that TrackingControl reports as enabled;
        // for example, with adjust and crashlytics on and cleverpush off, the list holds two ids.
        val accounts = ArrayList<String>()
        // Requires the host to be an AbstractRootActivity; a different host type fails the cast
        // and a detached fragment fails the non-null assertion.
        val mActivity = (activity as AbstractRootActivity?)!!

        if (TrackingControl.adjustEnabled) accounts.add(SourcePointVendorId.ADJUST.vendorId)
        if (TrackingControl.crashlyticsEnabled) accounts.add(SourcePointVendorId.CRASHLYTICS.vendorId)
        if (TrackingControl.cleverpushEnabled) accounts.add(SourcePointVendorId.CLEVERPUSH.vendorId)

        // The collected ids go in the first list; the two other lists are sent empty.
        mActivity.sendCustomConsentTo(accounts, arrayListOf(), arrayListOf())

        val am = AccountManager.get(activity)
        am.removeOnAccountsUpdatedListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate and is skipped when no activity is attached.
        activity?.let { PreferenceManager.getDefaultSharedPreferences(it).unregisterOnSharedPreferenceChangeListener(this) }
        super.onDestroy()
    }

    /**
     * Rebuilds the products_screen sub-screen from PremiumConfiguration. Each configuration gets a
     * category holding a read-only purchases entry and a state list whose value is stored per
     * product code. Pushable products also get a test-push entry in the push category. Clicking a
     * purchases entry refreshes the configuration and calls this method again to redraw the
     * screen.
     */
    private fun fillPremiumProducts() {
        val tmpPrefs = PreferenceManager.getDefaultSharedPreferences(activity!!)
        val premiumScreen = findPreference("products_screen") as PreferenceScreen
        val prefGeekEnabled = premiumScreen.findPreference(getString(R.string.prefs_key_premium_geek_enabled))
        // removeAll also drops the geek-enabled toggle, so the toggle is captured first and
        // re-added at once; the state lists below name it as their dependency.
        premiumScreen.removeAll()
        premiumScreen.addPreference(prefGeekEnabled)
        // Day.month.year with 24-hour time and no seconds; used for purchase expiration dates.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.GERMAN)
        val configurations = PremiumConfiguration.getInstance().configurations
        // The product with id "de.pelreza.boerse.pelreza.arplus" never gets an entry.
        configurations?.forEach { configuration ->
            if (configuration.productId == "de.pelreza.boerse.pelreza.arplus") return@forEach
            val category = PreferenceCategory(activity!!)
            category.title = configuration.productName
            premiumScreen.addPreference(category)
            val preference = Preference(activity!!)
            preference.title = "Purchases"
            val summary = StringBuilder()
            if (configuration.purchases.isNotEmpty()) {
                // Puts a newline before every purchase except the first, so two purchases give two
                // lines with no leading or trailing break.
                var isNotFirst = false
                for (purchase in configuration.purchases) {
                    if (isNotFirst) {
                        summary.append("\n")
                    } else {
                        isNotFirst = true
                    }
                    // Each line reads as the purchase source name, a colon and the formatted
                    // expiration date.
                    summary.append(purchase.purchaseSource.name).append(": ")
                        .append(dateFormat.format(purchase.expirationDate))
                }
            } else {
                // Shown when the product has no purchases at all.
                summary.append("No purchases found")
            }
            preference.summary = summary.toString()
            preference.setOnPreferenceClickListener {
                // Refreshes on an IO thread and rebuilds the screen on the main thread, because
                // the rebuild changes preferences.
                PremiumConfiguration.getInstance().refreshConfiguration()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { fillPremiumProducts() }
                true
            }
            category.addPreference(preference)
            val premiumState = ListPreference(activity!!)
            premiumState.title = "State"
            // The key is formatted with the product code, so each product keeps its own stored
            // state under a separate key.
            premiumState.key = getString(R.string.prefs_key_premium_geek_state, configuration.productCode)
            // Entries and entry values use the same array, so the label shown is the stored value
            // itself.
            premiumState.setEntries(R.array.prefsPremiumEntryValue)
            premiumState.setEntryValues(R.array.prefsPremiumEntryValue)
            // Starts from the stored value for this product's key and falls back to "DEFAULT" when
            // none is stored.
            premiumState.value = tmpPrefs.getString(getString(R.string.prefs_key_premium_geek_state, configuration.productCode), "DEFAULT")
            // "%s" lets the ListPreference show its current entry as the summary.
            premiumState.summary = "%s"
            category.addPreference(premiumState)
            // Set after the preference is added to the hierarchy, so the toggle key can be found;
            // the state list is disabled while the toggle is off.
            premiumState.dependency = prefGeekEnabled.key
            if (configuration.isPushable) {
                // The cast assumes the push category exists under this key, and the push entry is
                // added there instead of the product category.
                val pushCategory = findPreference(getString(R.string.prefs_key_geek_gcm_category)) as PreferenceCategory
                val prefTriggerPremiumPush = Preference(activity!!)
                prefTriggerPremiumPush.title = configuration.productName
                prefTriggerPremiumPush.setOnPreferenceClickListener {
                    // Requests a self notification whose type comes from the product; the result
                    // is not observed.
                    ApiServiceBuilder.service(PushService::class.java)
                        .selfNotification(PremiumHelper.getPushTypeByPremiumProduct(configuration))
                        .subscribe()
                    true
                }
                // Reads the login state once, when the list is built; a later login only shows
                // after a rebuild.
                prefTriggerPremiumPush.isEnabled = Auth0Utils.isLoggedIn()
                pushCategory.addPreference(prefTriggerPremiumPush)
            }
        }
    }

    /**
     * Sets summaries from stored preferences, Configuration and device metrics, and (re)installs
     * every click and change handler on the screen. It is called from onResume, from each
     * shared-preference change and from account updates, so handlers are reassigned on each call
     * and summaries always show current values.
     */
    private fun updateSummaries() {
        // Most lookups below need an attached activity, so a detached fragment does nothing here.
        if (activity == null) {
            return
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity!!)

        // Shows the stored locale value, or "-" when none is stored.
        val autoLogin = prefs.getString(getString(R.string.prefs_key_locale), "-")
        findPreference(getString(R.string.prefs_key_locale)).summary = autoLogin

        // Shows the stored image resolution value, or "0" when none is stored.
        val imageResolution = prefs.getString(getString(R.string.prefs_key_image_resolution), "0")
        findPreference(getString(R.string.prefs_key_image_resolution)).summary = imageResolution

        findPreference(getString(R.string.prefs_key_adid)).summary = Configuration.getAdId()
        findPreference(getString(R.string.prefs_key_geek_display_resolution)).summary = displayResolution
        findPreference(getString(R.string.prefs_key_geek_display_size)).summary = displaySize
        findPreference(getString(R.string.prefs_key_geek_display_density)).summary = displayDensity

        // Shows the yes or the no summary string, depending on Configuration.isFcmEnabled().
        findPreference(getString(R.string.prefs_key_geek_gcm_enabled)).setSummary(if (Configuration.isFcmEnabled()) R.string.prefs_summary_geek_yes else R.string.prefs_summary_geek_no)

        val fcmToken = findPreference(getString(R.string.prefs_key_geek_gcm_id))
        // Sets the token entry's title from StoreServiceManager; its summary is always the fixed
        // text below.
        fcmToken.title = StoreServiceManager.getPrefPushTokenTitle(activity!!)
        fcmToken.summary = "NOT_AVAILABLE_ANYMORE"

        // Runs before the new value is stored. The same enabled flag is computed again further
        // down on every refresh, including the refresh that the stored change triggers.
        findPreference(getString(R.string.prefs_key_env)).onPreferenceChangeListener = OnPreferenceChangeListener { _, _ ->
            findPreference(getString(R.string.prefs_key_env_custom)).isEnabled = Configuration.getEnvironment() == Environment.CUSTOM
            true
        }

        // Re-initialises CleverPush with the preference's context whenever its environment choice
        // changes; the new value is still stored.
        findPreference(getString(R.string.prefs_key_geek_cleverpush_env)).onPreferenceChangeListener = OnPreferenceChangeListener { preference, _ ->
            CleverPushManager.initCleverPush(preference.context)
            true
        }
        val pushAttributes = findPreference(getString(R.string.prefs_key_geek_cleverpush_attributes))
        // Each attribute becomes one "key = value" line, joined with the platform line separator;
        // no attributes give an empty summary.
        val attributes = CleverPushManager.getAttributes(context!!)
        val attributeKeys = attributes.map { "${it.key} = ${it.value}" }
        pushAttributes.summary = attributeKeys.joinToString(separator = System.lineSeparator())

        findPreference(getString(R.string.prefs_key_env_custom)).isEnabled = Configuration.getEnvironment() == Environment.CUSTOM
        findPreference(getString(R.string.prefs_key_env_custom)).summary = Configuration.getCustomHost()
        // Accepts only values that URLUtil treats as valid URLs. A valid value becomes the summary
        // and is stored; an invalid one shows a toast and returns false, so the stored custom host
        // stays unchanged.
        findPreference(getString(R.string.prefs_key_env_custom)).onPreferenceChangeListener = OnPreferenceChangeListener { pref, newValue ->
            val stringValue = newValue.toString()
            if (URLUtil.isValidUrl(stringValue)) {
                pref.summary = stringValue
            } else {
                Toast.makeText(activity!!, "Ungültige URL", Toast.LENGTH_LONG).show()
                return@OnPreferenceChangeListener false
            }

            true
        }

        val prefTestPushDebug = findPreference(getString(R.string.prefs_key_geek_gcm_debug_notification_id))
        // The three test-push entries below are enabled only when logged in. Each click sends one
        // self notification type ("DEBUG", "NEWS" or "LIMIT") without observing the result.
        prefTestPushDebug.isEnabled = Auth0Utils.isLoggedIn()
        prefTestPushDebug.setOnPreferenceClickListener {
            ApiServiceBuilder.service(PushService::class.java)
                .selfNotification("DEBUG")
                .subscribe()
            true
        }
        val prefTestPushNews = findPreference(getString(R.string.prefs_key_geek_gcm_top_news_id))
        prefTestPushNews.isEnabled = Auth0Utils.isLoggedIn()
        prefTestPushNews.setOnPreferenceClickListener {
            ApiServiceBuilder.service(PushService::class.java)
                .selfNotification("NEWS")
                .subscribe()
            true
        }
        val prefTestPushLimit = findPreference(getString(R.string.prefs_key_geek_gcm_depot_limit_id))
        prefTestPushLimit.isEnabled = Auth0Utils.isLoggedIn()
        prefTestPushLimit.setOnPreferenceClickListener {
            ApiServiceBuilder.service(PushService::class.java)
                .selfNotification("LIMIT")
                .subscribe()
            true
        }
        val prefTestPushMostTraded = findPreference(getString(R.string.prefs_key_geek_gcm_most_traded_id))
        // Only its enabled state is set here; no click handler is attached in this method.
        prefTestPushMostTraded.isEnabled = Auth0Utils.isLoggedIn()

        val prefAppVersionCodeRemove = findPreference(getString(R.string.prefs_key_shared_preferences_app_version_code_remove))
        // Removes the stored app version code, then resets Configuration so the next read uses the
        // stored state.
        prefAppVersionCodeRemove.setOnPreferenceClickListener {
            val editor = prefs.edit()
            editor.remove(activity!!.getString(R.string.prefs_key_app_version_code))
            editor.apply()
            Toast.makeText(activity!!, R.string.prefs_toast_version_code_removed, Toast.LENGTH_SHORT).show()
            Configuration.reset()
            true
        }

        val prefAppVersionCodeDecrement = findPreference(getString(R.string.prefs_key_shared_preferences_app_version_code_decrement))
        prefAppVersionCodeDecrement.setOnPreferenceClickListener {
            val editor = prefs.edit()
            // Writes the fixed version code 42 instead of removing the key, then resets
            // Configuration in the same way.
            editor.putInt(activity!!.getString(R.string.prefs_key_app_version_code), 42)
            editor.apply()
            Toast.makeText(activity!!, R.string.prefs_toast_version_code_decremented, Toast.LENGTH_SHORT).show()
            Configuration.reset()
            true
        }

        // The summary embeds the current first-launch distance taken from Configuration.
        val summary = getString(R.string.prefs_summary_shared_preferences_datetime_installation_remove, Configuration.getFirstLaunchDistanceInDays())
        val prefAppDateInstallation = findPreference(getString(R.string.prefs_key_shared_preferences_datetime_installation_remove))
        prefAppDateInstallation.summary = summary
        prefAppDateInstallation.setOnPreferenceClickListener {
            // Sets the first-launch distance to 0; the summary keeps the old value until the next
            // refresh.
            Configuration.setFirstLaunchDistanceInDays(0)
            Toast.makeText(activity!!, R.string.prefs_toast_installation_date_removed, Toast.LENGTH_SHORT).show()
            true
        }

        val prefAppDateInstallationFaked = findPreference(getString(R.string.prefs_key_shared_preferences_datetime_installation_fake))
        prefAppDateInstallationFaked.setOnPreferenceClickListener {
            // Sets the first-launch distance to 14.
            Configuration.setFirstLaunchDistanceInDays(14)
            Toast.makeText(activity!!, R.string.prefs_toast_installation_date_faked, Toast.LENGTH_SHORT).show()
            true
        }

        // Formats the last activity launch timestamp with the seconds pattern from the companion
        // object.
        val summaryActivityStartTimestamp = getString(R.string.prefs_summary_shared_preferences_activity_start_timestamp, TIMESTAMP_FORMAT.format(Date(Configuration.getLastActivityLaunchTimestamp())))
        val prefAppActivityStartTimestampReset = findPreference(getString(R.string.prefs_key_shared_preferences_activity_start_timestamp_remove))
        prefAppActivityStartTimestampReset.summary = summaryActivityStartTimestamp
        prefAppActivityStartTimestampReset.setOnPreferenceClickListener {
            // Sets the launch timestamp to 0; the summary shows the new value only after the next
            // refresh.
            Configuration.setLastActivityLaunchTimestamp(0)
            Toast.makeText(activity!!, R.string.prefs_toast_value_changed, Toast.LENGTH_SHORT).show()
            true
        }

        val summaryAppLaunchCounter = getString(R.string.prefs_summary_shared_preferences_app_launch_counter, Configuration.getAppLaunchCounter())
        val prefAppLaunchCounterReset = findPreference(getString(R.string.prefs_key_shared_preferences_app_launch_counter_remove))
        prefAppLaunchCounterReset.summary = summaryAppLaunchCounter
        prefAppLaunchCounterReset.setOnPreferenceClickListener {
            // Sets the app launch counter to 0 through Configuration.
            Configuration.setAppLaunchCounter(0)
            Toast.makeText(activity!!, R.string.prefs_toast_value_changed, Toast.LENGTH_SHORT).show()
            true
        }

        val prefIdentifierResetHistory = findPreference(getString(R.string.prefs_key_geek_identifier_reset_history))
        prefIdentifierResetHistory.setOnPreferenceClickListener {
            Toast.makeText(activity!!, R.string.prefs_toast_value_changed, Toast.LENGTH_SHORT).show()
            true
        }

        val prefTooltipReset = findPreference(getString(R.string.prefs_key_geek_identifier_reset_tooltips))
        prefTooltipReset.setOnPreferenceClickListener {
            // Resets stored tooltip state through TooltipHelper and confirms with a toast.
            TooltipHelper.reset(activity!!)
            Toast.makeText(activity!!, R.string.prefs_toast_value_changed, Toast.LENGTH_SHORT).show()
            true
        }

        val prefJournal = findPreference(getString(R.string.prefs_key_geek_journal))
        prefJournal.setOnPreferenceClickListener { pref: Preference ->
            val intent = Intent(pref.context, JournalActivity::class.java)
            pref.context.startActivity(intent)
            true
        }

        val prefInstruments = findPreference(getString(R.string.prefs_key_geek_instruments))
        prefInstruments.setOnPreferenceClickListener { pref: Preference ->
            val intent = Intent(pref.context, PriceActivity::class.java)
            pref.context.startActivity(intent)
            true
        }

        val prefTeaser = findPreference(getString(R.string.prefs_key_geek_teasers))
        prefTeaser.setOnPreferenceClickListener { pref: Preference ->
            val intent = Intent(pref.context, MixedTeaserActivity::class.java)
            pref.context.startActivity(intent)
            true
        }

        val prefCrash = findPreference(getString(R.string.prefs_key_geek_debugging_crash))
        prefCrash.setOnPreferenceClickListener {
            // Throws on purpose on the main thread, so tapping this entry crashes the app.
            throw RuntimeException("Test Crash")
        }

        val prefDeeplinks = findPreference(getString(R.string.prefs_key_geek_deeplinks))
        prefDeeplinks.setOnPreferenceClickListener { pref: Preference ->
            val intent = Intent(pref.context, DeeplinkActivity::class.java)
            pref.context.startActivity(intent)
            true
        }

        findPreference(getString(R.string.prefs_key_geek_remote_config_debug)).onPreferenceClickListener = OnPreferenceClickListener { pref ->
            val intent = Intent(pref.context, RemoteConfigActivity::class.java)
            pref.context.startActivity(intent)
            true
        }

        findPreference(getString(R.string.prefs_key_geek_personalization_overview_value)).let {
            // Shows whether the personalised overview is active or overridden as "true" or
            // "false". A click refreshes remote config and updates the summary in the refresh
            // callback.
            it.summary = RemoteConfig.isPersonalizedOverviewActivatedOrOverridden().toString()
            it.onPreferenceClickListener = OnPreferenceClickListener { pref ->
                RemoteConfig.refreshRemoteConfig {
                    pref.summary = RemoteConfig.isPersonalizedOverviewActivatedOrOverridden().toString()
                }
                true
            }
        }

        findPreference(getString(R.string.prefs_key_geek_fol_article_article_id)).onPreferenceChangeListener = OnPreferenceChangeListener { pref, newValue ->
            val identifier = Identifier.create("F_NEWS", newValue.toString())
            val intent: Intent = IntentUtils.create(pref.context, identifier)
            if (IntentUtils.isAvailable(pref.context, intent)) {
                pref.context.startActivity(intent)
            }
            true
        }

        findPreference(getString(R.string.prefs_key_geek_finanzen_article_article_id)).onPreferenceChangeListener = OnPreferenceChangeListener { pref, newValue ->
            val identifier = Identifier.create("NEWS", newValue.toString())
            val intent: Intent = IntentUtils.create(pref.context, identifier)
            if (IntentUtils.isAvailable(pref.context, intent)) {
                pref.context.startActivity(intent)
            }
            true
        }

        findPreference(getString(R.string.prefs_key_geek_sourcepoint_clear_data)).setOnPreferenceClickListener {
            // Clears consent data through the host activity; see clearConsentData for when this
            // does nothing.
            clearConsentData()
            true
        }

        findPreference(getString(R.string.prefs_key_geek_firebase_installations_id)).apply {
            // Fetches the installation id asynchronously. On success, and if the fragment is still
            // attached, the preference is looked up again by key to set the summary; otherwise
            // only an error is logged.
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (task.isSuccessful && activity != null) {
                    findPreference(getString(R.string.prefs_key_geek_firebase_installations_id)).summary = task.result
                } else {
                    Log.e("Installations", "Unable to get Installation ID")
                }
            }
            setOnPreferenceClickListener {
                // Copies whatever the summary holds, which is the installation id once the fetch
                // above has completed.
                val currentFid = summary as String
                copyToClipboard(currentFid, activity!!)
                true
            }
        }

        // Selects index 0 when TealiumTracking reports the "DEV" environment and index 1 for any
        // other value. A change passes the new value string to changeEnv with the application.
        val prefTealiumEnv = (findPreference(getString(R.string.prefs_key_geek_tealium_environment)) as ListPreference).apply {
            setValueIndex(
                if (TealiumTracking.getEnvironment() == "DEV") 0
                else 1
            )
            setOnPreferenceChangeListener { _, newValue ->
                TealiumTracking.changeEnv(newValue as String, activity!!.application)
                true
            }
        }

        (findPreference(getString(R.string.prefs_key_geek_sourcepoint_environment)) as ListPreference).setOnPreferenceChangeListener { _, _ ->
            clearConsentData()
            // Changing the environment or property name (below) clears consent data here;
            // onSharedPreferenceChanged also clears it for the same two keys once the value is
            // stored.
            true
        }

        (findPreference(getString(R.string.prefs_key_geek_sourcepoint_property_name)) as ListPreference).setOnPreferenceChangeListener { _, _ ->
            clearConsentData()
            true
        }

        findPreference(getString(R.string.prefs_key_geek_sharedprefs_clear_data)).setOnPreferenceClickListener {
            // Clearing is delayed until the snackbar closes, so the user can cancel it with the
            // undo action, which has an empty handler.
            Snackbar.make(view!!, R.string.prefs_toast_geek_clear_sharedprefs_toast, Snackbar.LENGTH_SHORT)
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    // Only the timeout event clears. Dismissal through the undo action, a swipe or
                    // a newer snackbar leaves stored data untouched.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)

                        // only clear when the undo action was not used
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                            Configuration.clear()
                        }
                    }
                }).setAction(R.string.prefs_toast_geek_clear_sharedprefs_toast_undo) { }.show()

            true
        }

        // Counts journal entries with the TEALIUM_VIEW tracking type; an empty journal value gives
        // 0.
        val snowplowSearches = Journal.trackingJournal.value?.count {
            it.trackingType == TrackingType.TEALIUM_VIEW
        } ?: 0

        val summarySearches = getString(R.string.prefs_summary_shared_preferences_log_counter, snowplowSearches)
        val prefAppSearchesCounter = findPreference(getString(R.string.prefs_key_shared_preferences_app_tealium_log_counter))
        // Shows the count in the counter entry's summary.
        prefAppSearchesCounter.summary = summarySearches
    }

    /**
     * Puts the text on the system clipboard as plain text, with a label read from resources, and
     * confirms in a long toast that repeats the text.
     */
    private fun copyToClipboard(text: String, context: Activity) {
        val clip = ClipData.newPlainText(context.getString(R.string.clipboard_text), text)
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "FID : $text copied to clipboard", Toast.LENGTH_LONG).show()
    }

    /**
     * Sets consent checkbox states from the map of accepted vendors. Each box is updated only if
     * it exists as a CheckBoxPreference and the map is not null, and it is checked only when its
     * vendor id is a key in the map. Otherwise the box keeps its stored state.
     */
    private fun wireConsent() {

        val sourcePointStatus = ConsentUtils.getAcceptedVendors(F100Application.getInstance())

        val szmPreference = findPreference(getString(R.string.prefs_key_szm)) as? CheckBoxPreference
        if (szmPreference != null && sourcePointStatus != null) {
            // This box uses a vendor id written as a literal; the others use SourcePointVendorId
            // entries.
            szmPreference.isChecked = sourcePointStatus.containsKey("5e37fc3e56a5e60dff4e1996")
        }

        val firebasePreference = findPreference(getString(R.string.prefs_key_fa)) as? CheckBoxPreference
        if (firebasePreference != null && sourcePointStatus != null) {
            firebasePreference.isChecked =
                sourcePointStatus.containsKey(SourcePointVendorId.FIREBASEANALYTICS.vendorId)
        }

        val adformPreference = findPreference(getString(R.string.prefs_key_adform)) as? CheckBoxPreference
        if (adformPreference != null && sourcePointStatus != null) {
            adformPreference.isChecked = sourcePointStatus.containsKey(SourcePointVendorId.ADFORM.vendorId)
        }

        val tealiumPreference = findPreference(getString(R.string.prefs_key_snowplow_user)) as? CheckBoxPreference
        if (tealiumPreference != null && sourcePointStatus != null) {
            tealiumPreference.isChecked = sourcePointStatus.containsKey(SourcePointVendorId.TEALIUM.vendorId)
        }
    }

    /**
     * Handles every change to the default shared preferences. The summary refresh comes first and
     * checks for an attached activity on its own; the guard below protects the key-specific work.
     * The boolean flags default to true, and "== true" turns a null preferences object into false.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        updateSummaries()

        // null safety
        if (activity == null) {
            return
        }

        // Reset on any key change, before the key-specific branches write new values into
        // Configuration.
        Configuration.reset()

        if (key == getString(R.string.prefs_key_http_cache)) {
            Configuration.setHttpCacheEnabled(sharedPreferences?.getBoolean(activity!!.getString(R.string.prefs_key_http_cache), true) == true)
        } else if (key == getString(R.string.prefs_key_http_error)) {
            Configuration.setErrorHttpEnabled(sharedPreferences?.getBoolean(activity!!.getString(R.string.prefs_key_http_error), true) == true)
        } else if (key == getString(R.string.prefs_key_trends_geek_card_preview_enabled)) {
            Configuration.setTrendCardPreviewEnabled(sharedPreferences?.getBoolean(activity!!.getString(R.string.prefs_key_trends_geek_card_preview_enabled), true) == true)
        } else if (key == getString(R.string.prefs_key_geek_impersonate)) {
            // Impersonation defaults to off when the key is missing.
            val impersonate = sharedPreferences?.getBoolean(activity!!.getString(R.string.prefs_key_geek_impersonate), false) == true
            if (impersonate) {
                val loggedIn = Auth0Utils.isLoggedIn()
                if (loggedIn) {
                    // When logged in, a fixed string is stored under the auth-token key; when
                    // logged out, only a toast is shown and nothing is stored.
                    val editor = sharedPreferences!!.edit()
                    editor.putString(activity!!.getString(R.string.prefs_key_geek_impersonate_auth_token), "TO_REMOVE")
                    editor.apply()

                    Toast.makeText(activity!!, R.string.prefs_toast_auth_token_stored, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity!!, R.string.prefs_toast_auth_token_not_found, Toast.LENGTH_SHORT).show()
                }
            } else {
                // Turning impersonation off removes the token key and confirms with a toast.
                sharedPreferences?.edit()?.apply {
                    remove(activity!!.getString(R.string.prefs_key_geek_impersonate_auth_token))
                    apply()
                }

                Toast.makeText(activity!!, R.string.prefs_toast_auth_token_deleted, Toast.LENGTH_SHORT).show()
            }
        } else if ((key == getString(R.string.prefs_key_geek_sourcepoint_property_name)) || (key == getString(R.string.prefs_key_geek_sourcepoint_environment))) {
            // Either consent setting changing clears the stored consent data.
            clearConsentData()
        }

    }

    /**
     * Clears consent data only when the host is an AbstractRootActivity whose mainViewGroup is
     * set; in any other case the call does nothing.
     */
    private fun clearConsentData() {
        if (activity is AbstractRootActivity) {
            val mActivity = activity as AbstractRootActivity
            if (mActivity.mainViewGroup != null) {
                mActivity.clearSourcePointData()
            }
        }
    }

    /**
     * Any account change refreshes the summaries, for example the login-dependent enabled states.
     */
    override fun onAccountsUpdated(accounts: Array<Account>) {
        updateSummaries()
    }

    /**
     * Shows pixel size plus dp size, where dp is pixels divided by density and truncated. For
     * example, 1080 x 2400 at density 2.625 gives "1080 x 2400 (411dp x 914dp)".
     */
    private val displayResolution: String
        get() {
            val display = activity!!.windowManager.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            return dm.widthPixels.toString() + " x " + dm.heightPixels + " (" + (dm.widthPixels / dm.density).toInt() + "dp x " + (dm.heightPixels / dm.density).toInt() + "dp)"
        }

    private val displaySize: String
        get() {
            val display = activity!!.windowManager.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // Masks the screen layout down to its size bits; any size other than the four listed
            // gives "-".
            val screenLayout = resources.configuration.screenLayout and ResConfiguration.SCREENLAYOUT_SIZE_MASK
            return when (screenLayout) {
                ResConfiguration.SCREENLAYOUT_SIZE_SMALL -> "small"
                ResConfiguration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
                ResConfiguration.SCREENLAYOUT_SIZE_LARGE -> "large"
                ResConfiguration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
                else -> "-"
            }
        }

    private val displayDensity: String
        get() {
            val display = activity!!.windowManager.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // Matches only the exact density constants, so a value between buckets, such as 420
            // dpi, gives "-".
            return when (dm.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "ldpi"
                DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
                DisplayMetrics.DENSITY_HIGH -> "hdpi"
                DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
                DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
                DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
                else -> "-"
            }
        }

    companion object {

        /**
         * Includes seconds; used for the activity start timestamp summary.
         */
        private val TIMESTAMP_FORMAT = SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.GERMAN)
        private val DEBUG_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK)

        init {
            // Puts DEBUG_FORMAT in GMT once, so the literal 'Z' in its pattern matches the zone
            // used for formatting.
            DEBUG_FORMAT.timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
