/*
 * Keeps a set of email addresses in the default SharedPreferences under a key taken from string
 * resources. removeEmailAddress writes back the stored set minus one address, and
 * getEmailAddresses reads the set. With a null context the remove does nothing and the read
 * returns an empty set.
 */
package de.pelreza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.pelreza.R;

import java.util.HashSet;
import java.util.Set;

public class EmailAddressUtils {

    public static void removeEmailAddress(Context context, String emailAddress) {
        if (context != null) {
            SharedPreferences emailAddressPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);

            String emailAddressKey = context.getString(R.string.preference_key_l4s_email_addresses);
            // copy, the set returned by SharedPreferences must not be modified
            Set<String> emailAddresses = new HashSet<>(emailAddressPreferences.getStringSet(emailAddressKey,
                    new HashSet<>()));
            // Removing an address that is not stored leaves the set unchanged, but it is still
            // written back.
            emailAddresses.remove(emailAddress);

            SharedPreferences.Editor editor = emailAddressPreferences.edit();
            editor.putStringSet(emailAddressKey, emailAddresses);
            // commit writes synchronously and blocks the caller until the change is persisted.
            editor.commit();
        }
    }

    public static Set<String> getEmailAddresses(Context context) {
        if (context != null) {
            SharedPreferences emailAddressPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context);

            String emailAddressKey = context.getString(R.string.preference_key_l4s_email_addresses);
            // Returns the preferences' own set instance, so callers must copy it before changing
            // it, as the remove method does.
            return emailAddressPreferences.getStringSet(emailAddressKey,
                    new HashSet<>());

        } else {
            // A null context gives an empty set, never null.
            return new HashSet<>(0);
        }
    }
}
