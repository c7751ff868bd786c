/*
 * Builds the settings screen from a preference XML, trims the push-notification category by
 * Android version, and keeps the login, account-deletion and Auth0 info entries in step with the
 * signed-in user. The fragment listens to default shared preferences (registered in
 * onCreatePreferences, removed in onDestroy) and to account changes (added in onResume, removed in
 * onPause), and each of these callbacks funnels into updateSummaries. Account deletion goes
 * through SettingsViewModel: a confirmation dialog registers a one-time observer on its state and
 * then asks it to send the request, showing a notice on DONE or a snackbar on ERROR.
 */
package de.pelreza.fragment.special

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.special.PushCategoryActivity
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.askConfirmationAndLogout
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.StringUtils
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.Auth0LoginInfoCard
import de.pelreza.viewmodel.observeOnce
import de.pelreza.resources.Constants.FCM_VIBRATION_PATTERN

/**
 * Acts as its own listener for shared preference and account updates, so this same instance is
 * what the lifecycle methods below register and unregister.
 */
class SettingsFragment : PreferenceFragmentCompat(),
        OnSharedPreferenceChangeListener,
        OnAccountsUpdateListener,
        Constants {
    /**
     * Scoped to this fragment by viewModels(), so the deletion request and its state outlive
     * configuration changes but not the fragment itself.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Kept as a field so updateSummaries can show or hide account deletion when the login state
     * changes; stays null until onCreatePreferences runs or if the key is absent from the XML.
     */
    private var accountDeletionPreference: Preference? = null
    private var auth0LoginInfoPreference: Preference? = null
    private var rootAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // addPreferencesFromResource adds to the current screen rather than replacing it as
        // setPreferencesFromResource would.
        addPreferencesFromResource(R.xml.preferences)
        // All setup inside runs only while attached to an activity; if activity is null, no
        // listener is registered and no click handlers are set.
        activity?.let { activity ->
            PreferenceManager.getDefaultSharedPreferences(activity)
                .registerOnSharedPreferenceChangeListener(this)

            // the FCM in xml is for Android < O
            val prefsCategoryGCM = preferenceScreen
                    .findPreference<PreferenceCategory>(getString(R.string.prefs_category_gcm))
            // From Android O, sound and vibration belong to notification channels, so the in-app
            // toggles are removed and replaced by links to the category screen and the system
            // channel page; each !! throws if its key is missing from the XML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                prefsCategoryGCM?.removePreference(preferenceScreen
                        .findPreference(getString(R.string.prefs_key_fcm_vibration))!!)
                prefsCategoryGCM?.removePreference(preferenceScreen
                        .findPreference(getString(R.string.prefs_key_fcm_sound))!!)

                // category settings
                val fcmSettings = prefsCategoryGCM?.findPreference<Preference>(getString(R.string.prefs_key_fcm))
                fcmSettings?.run {
                    setOnPreferenceClickListener {
                        // Uses the fragment's context rather than the preference's, since this
                        // inside run refers to the preference.
                        startActivity(Intent(this@SettingsFragment.context, PushCategoryActivity::class.java))
                        true
                    }
                }

                // system settings
                prefsCategoryGCM?.findPreference<Preference>(getString(R.string.prefs_key_fcm_settings))?.apply {
                    setOnPreferenceClickListener {
                        // Opens the system page for a single notification channel, identified by
                        // this app's package name and the channel id string passed below.
                        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, F100Application.getInstance().packageName)
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "F100_NOTIFICATION_CHANNEL_DEFAULT_V2_ID")
                        startActivity(intent)
                        true
                    }
                }
            } else {
                // Below O the system channel page does not exist, so its link is removed and only
                // the in-app vibration and sound toggles remain.
                prefsCategoryGCM?.removePreference(preferenceScreen
                        .findPreference(getString(R.string.prefs_key_fcm_settings))!!)
            }
            val auth0Utils = Auth0Utils

            accountDeletionPreference = findPreference(getString(R.string.prefs_key_account_deletion))
            // Initial visibility comes from Auth0Utils.isLoggedIn; updateSummaries later
            // recomputes it from whether the user's email is filled.
            accountDeletionPreference?.isVisible = auth0Utils.isLoggedIn
            accountDeletionPreference?.setOnPreferenceClickListener {
                onClickPreferenceAccountDeletionButton()
                true
            }

            auth0LoginInfoPreference = findPreference(getString(R.string.prefs_key_auth0_login_info))
            // Shown only when the remote config flag is true; it is read once here and is not
            // refreshed by updateSummaries.
            auth0LoginInfoPreference?.isVisible = RemoteConfig.getBoolean(R.string.remote_config_auth0_communication_enabled)
            auth0LoginInfoPreference?.setOnPreferenceClickListener {
                Auth0LoginInfoCard.callAuth0InfoUrlLink(requireContext())
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing true makes AccountManager call onAccountsUpdated right away with the current
        // accounts, so updateSummaries runs once from there as well as on the next line.
        AccountManager.get(activity).addOnAccountsUpdatedListener(this, null, true)
        updateSummaries()

        // Tracks a non-interactive page view on every resume, so coming back from login or a
        // sub-screen counts as a new view.
        val dataLayer = TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
        dataLayer.pageLevel1(TealiumPL.SETTING)
        dataLayer.track()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so no account callbacks arrive while the
        // fragment is paused.
        AccountManager.get(activity).removeOnAccountsUpdatedListener(this)
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreatePreferences on the same default preferences.
        activity?.let { activity ->
            PreferenceManager.getDefaultSharedPreferences(activity)
                .unregisterOnSharedPreferenceChangeListener(this)
        }
        super.onDestroy()
    }

    /**
     * Rewrites the login entry from the current user's email: a filled email becomes the title and
     * a click asks to log out; otherwise a generic title is shown and a click starts login.
     * Account deletion is shown only in the first case.
     */
    private fun updateSummaries() {
        activity?.let { activity ->
            val loggedIn: String? = Auth0Utils.user?.email
            if (StringUtils.isFilled(loggedIn)) {
                val loginPreference = findPreference<Preference>(getString(R.string.prefs_key_login))
                loginPreference?.apply {
                    // The email itself is shown as the title, for example a user with an email
                    // address sees that address in place of the no-login title.
                    title = loggedIn
                    setSummary(R.string.prefs_summary_logout)
                    setOnPreferenceClickListener {
                        Auth0Utils.askConfirmationAndLogout(activity)
                        true
                    }
                }
            } else {
                val loginPreference = findPreference<Preference>(getString(R.string.prefs_key_login))
                loginPreference?.apply {
                    setTitle(R.string.prefs_title_no_login)
                    setSummary(R.string.prefs_summary_login)
                    setOnPreferenceClickListener {
                        Auth0Utils.startLoginProcess(activity)
                        true
                    }
                }
            }
            accountDeletionPreference?.isVisible = StringUtils.isFilled(loggedIn)
        }
    }

    private fun onClickPreferenceAccountDeletionButton() {
        // Tracks the click first, then builds both dialogs up front: the confirmation and the
        // notice shown after a successful request.
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.ACCOUNT)
            .eventPageElementName(TealiumEventAction.CLICK_DELETE_ACCOUNT)
            .track()

        val dialogNotifyRequestSent: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.prefs_account_deletion_mail_sent_title)
            .setMessage(R.string.prefs_account_deletion_mail_sent_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

        val requestDeletionDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.prefs_account_deletion_confirmation_title)
            .setMessage(R.string.prefs_account_deletion_confirmation_message)
            .setPositiveButton(R.string.prefs_account_deletion_send_mail_button) { _, _ ->
                settingsViewModel.state.observeOnce(viewLifecycleOwner, Observer<ViewModelState> {
                    // Any state other than DONE or ERROR is ignored.
                    when (it) {
                        ViewModelState.DONE -> dialogNotifyRequestSent.show()
                        // show server errors to user
                        ViewModelState.ERROR -> {
                            Snackbar.make(requireView(),
                                    getString(R.string.string_generic_error),
                                    Snackbar.LENGTH_SHORT).show()
                        }
                        else -> { /* noop */ }
                    }
                })
                // Cancel only dismisses the confirmation; the request is sent only from this
                // positive button.
                settingsViewModel.sendUserDeletionRequest()
            }
            .setNegativeButton(R.string.btn_cancel) { dialog, _ -> dialog.dismiss() }
            .create()

        requestDeletionDialog.show()
    }

    /**
     * Runs for every key change in default preferences: refreshes summaries, calls
     * Configuration.reset, then previews the setting when vibration or sound was just switched on;
     * switching either off does nothing more.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        updateSummaries()

        val activity: Context? = activity

        Configuration.reset()

        if (activity != null) {
            if (key == getString(R.string.prefs_key_fcm_vibration)) {
                if (sharedPreferences?.getBoolean(getString(R.string.prefs_key_fcm_vibration), false) == true) {
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        // A repeat index of -1 plays the pattern once without looping.
                        vibrator.vibrate(FCM_VIBRATION_PATTERN, -1)
                    }
                }
            } else if (key == getString(R.string.prefs_key_fcm_sound)) {
                if (sharedPreferences?.getBoolean(getString(R.string.prefs_key_fcm_sound), false) == true) {
                    // MediaPlayer.create returns null if the default notification sound cannot be
                    // prepared, hence the safe calls; the completion listener releases the player
                    // after one play.
                    val mediaPlayer = MediaPlayer.create(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    mediaPlayer?.setOnCompletionListener { mp -> mp.release() }
                    mediaPlayer?.start()
                }
            }
        }
    }

    override fun onAccountsUpdated(accounts: Array<out Account>) {
        // The account list is not used; any change just re-reads the user through updateSummaries.
        updateSummaries()
    }

    /**
     * Stores the adapter built for the preference screen in rootAdapter and returns it unchanged.
     */
    override fun onCreateAdapter(preferenceScreen: PreferenceScreen) =
        super.onCreateAdapter(preferenceScreen).also {
            rootAdapter = it
        }
}
