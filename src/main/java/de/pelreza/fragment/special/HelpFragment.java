/*
 * Shows the help settings screen from R.xml.help and wires up its entries each time the fragment
 * resumes. Legal and license entries carry intents that open their activities directly. Feedback,
 * problem report, version and rating entries go through onPreferenceClick, which compares the
 * clicked key with the string resources. The version entry also works as a hidden trigger, counted
 * in the clicks field.
 */
package de.pelreza.fragment.special;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import de.pelreza.R;
import de.pelreza.activity.geek.GeekCodeActivity;
import de.pelreza.activity.special.ImprintActivity;
import de.pelreza.activity.special.PrivacyActivity;
import de.pelreza.activity.special.RatingActivity;
import de.pelreza.activity.special.TermsOfUseActivity;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.HelpMailIntentBuilderKt;
import de.pelreza.utils.RemoteConfig;

public class HelpFragment extends android.preference.PreferenceFragment implements Preference.OnPreferenceClickListener {

	/**
	 * Counts taps on the version entry. It goes back to zero on every resume and after the eighth
	 * tap, so all eight taps must fall within one visible session.
	 */
	private int clicks = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.help);
	}

	@Override
	public void onResume() {
		super.onResume();

		clicks = 0;

		findPreference(getString(R.string.prefs_key_feedback)).setOnPreferenceClickListener(this);
		findPreference(getString(R.string.prefs_key_problem)).setOnPreferenceClickListener(this);
		findPreference(getString(R.string.prefs_key_imprint)).setIntent(new Intent(getActivity(), ImprintActivity.class));
		findPreference(getString(R.string.prefs_key_terms_of_use)).setIntent(new Intent(getActivity(), TermsOfUseActivity.class));
		findPreference(getString(R.string.prefs_key_privacy)).setIntent(new Intent(getActivity(), PrivacyActivity.class));
		findPreference(getString(R.string.prefs_key_licenses)).setIntent(new Intent(getActivity(), OssLicensesMenuActivity.class));
		// Sets the title the licenses activity will show before the entry that launches it can be
		// tapped.
		OssLicensesMenuActivity.setActivityTitle(getString(R.string.ab_title_licenses));

		// The version entry is only wired when the fragment is attached to an activity; otherwise
		// taps on it are not counted.
		if (getActivity() != null) {
			Preference preference = findPreference(getString(R.string.prefs_key_version));
			preference.setSummary(Configuration.getAppVersion());
			preference.setOnPreferenceClickListener(this);
		}

		findPreference(getString(R.string.prefs_key_rating)).setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals(getString(R.string.prefs_key_feedback))) {
			String subject = getString(R.string.mail_feedback_subject, Configuration.getClientInfo());

			// The selector restricts the chooser to e-mail apps
			Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
			// Only apps that handle a mailto: URI match this selector. The ACTION_SEND intent
			// itself carries the remote-config recipient and a subject built with the client info.
			selectorIntent.setData(Uri.parse("mailto:"));

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{RemoteConfig.INSTANCE.getString(R.string.remote_config_support_email_address)});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.setSelector(selectorIntent);

			startActivity(Intent.createChooser(emailIntent, "Send Email Using: "));
			return true;
		}
		else if (preference.getKey().equals(getString(R.string.prefs_key_problem))) {
			Intent intent = HelpMailIntentBuilderKt.getEmailIntentForProblem(null, getActivity());
			startActivity(Intent.createChooser(intent, "Send Email Using: "));
		}
		else if (preference.getKey().equals(getString(R.string.prefs_key_version))) {
			clicks++;
			// Example: taps one to seven do nothing, the eighth opens GeekCodeActivity and sets
			// the count back to 0, and the sixteenth opens it again.
			if (clicks == 8) {
				// There is an easter egg!
				startActivity(new Intent(getActivity(), GeekCodeActivity.class));
				clicks = 0;
			}
			return true;
		}
		else if (preference.getKey().equals(getString(R.string.prefs_key_rating))) {
			startActivity(new Intent(getActivity(), RatingActivity.class));
			return true;
		}
		return false;
	}
}
