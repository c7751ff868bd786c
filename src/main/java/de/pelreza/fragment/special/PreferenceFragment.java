/*
 * Shows the app settings from R.xml.preferences and keeps the login entry in step with the
 * signed-in user. Two listeners have paired lifetimes: the shared-preferences listener is added in
 * onCreate and removed in onDestroy, while the account listener lives only between onResume and
 * onPause. Both lead to updateSummaries, which rebuilds the login entry. Setting changes also
 * reset Configuration and give an immediate preview of vibration, notification sound or theme.
 */
package de.pelreza.fragment.special;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.Preference;
import android.preference.PreferenceManager;

import de.pelreza.R;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.utils.AppThemeUtilsKt;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.Auth0UtilsKt;
import de.pelreza.utils.StringUtils;

public class PreferenceFragment extends android.preference.PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, OnAccountsUpdateListener, Constants {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);

		Activity activity = getActivity();
		if (activity != null) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			preferences.registerOnSharedPreferenceChangeListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		final AccountManager accountManager = AccountManager.get(getActivity());
		// A null handler delivers callbacks on the main thread, and true makes the platform call
		// onAccountsUpdated at once. As a result, the login entry is refreshed on every resume
		// even when no account changed.
		accountManager.addOnAccountsUpdatedListener(this, null, true);
		updateSummaries();
	}

	@Override
	public void onPause() {
		super.onPause();

		final AccountManager accountMgr = AccountManager.get(getActivity());
		accountMgr.removeOnAccountsUpdatedListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		Activity activity = getActivity();
		if (activity != null) {
			PreferenceManager.getDefaultSharedPreferences(activity).unregisterOnSharedPreferenceChangeListener(this);
		}
		super.onDestroy();
	}

	private void updateSummaries() {
		final Activity activity = getActivity();
		if (activity != null) {
			// A filled e-mail means a user is signed in. The entry then shows that address, and a
			// tap asks for confirmation before logging out; otherwise a tap starts the login flow.
			String email = Auth0Utils.INSTANCE.getUser().getEmail();
			if (StringUtils.isFilled(email)) {
				Preference preference = findPreference(getString(R.string.prefs_key_login));
				if (preference != null) {
					preference.setTitle(email);
					preference.setSummary(R.string.prefs_summary_logout);
					preference.setOnPreferenceClickListener(clickedPreference -> {
						Auth0UtilsKt.askConfirmationAndLogout(Auth0Utils.INSTANCE, activity);
						return true;
					});
				}
			}
			else {
				Preference preference = findPreference(getString(R.string.prefs_key_login));
				if (preference != null) {
					preference.setTitle(R.string.prefs_title_no_login);
					preference.setSummary(R.string.prefs_summary_login);
					preference.setOnPreferenceClickListener(clickedPreference -> {
						Auth0Utils.INSTANCE.startLoginProcess(activity);
						return true;
					});
				}
			}
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		updateSummaries();
		Activity activity = getActivity();
		// Runs ahead of the null checks, so any change, even one with a null key, resets
		// Configuration.
		Configuration.reset();

		if (key == null) return;
		if (activity == null) return;

		if (key.equals(getString(R.string.prefs_key_fcm_vibration))) {
			boolean vibrationEnabled = sharedPreferences.getBoolean(getString(R.string.prefs_key_fcm_vibration), false);
			if (vibrationEnabled) {
				Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
				if (vibrator != null && vibrator.hasVibrator()) {
					// The repeat index -1 plays FCM_VIBRATION_PATTERN once, as a preview of the
					// setting just enabled.
					vibrator.vibrate(FCM_VIBRATION_PATTERN, -1);
				}
			}
		}
		else if (key.equals(getString(R.string.prefs_key_fcm_sound))) {
			boolean notificationSoundEnabled = sharedPreferences.getBoolean(getString(R.string.prefs_key_fcm_sound), false);
			if (notificationSoundEnabled) {
				// Each preview creates its own player, which releases itself when the sound
				// finishes. MediaPlayer.create returns null when the sound cannot be prepared, and
				// then nothing plays.
				MediaPlayer mediaPlayer = MediaPlayer.create(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				if (mediaPlayer != null) {
					mediaPlayer.setOnCompletionListener(MediaPlayer::release);
					mediaPlayer.start();
				}
			}
		}
		else if (key.equals(getString(R.string.prefs_key_darkmode))) {
			AppThemeUtilsKt.updateAppTheme(activity);
		}
	}

	@Override
	public void onAccountsUpdated(Account[] accounts) {
		updateSummaries();
	}
}
