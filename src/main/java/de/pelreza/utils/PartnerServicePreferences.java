/*
 * Reads and writes partner link strings in the app's default SharedPreferences, each under a key
 * taken from a string resource through the application instance. Readers exist for three of the
 * links and return null when nothing was stored. Writers exist for six and are package-private, so
 * only code in this package can store links.
 */
package de.pelreza.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.pelreza.F100Application;
import de.pelreza.R;

public class PartnerServicePreferences {

    public static String getSocieteGeneraleLink() {
        return getDefaultPreferences().getString(F100Application.getInstance().getString(R.string.prefs_key_partner_societe_generale_link), null);
    }

    public static String getCryptoCurrencyProviderLink() {
        return getDefaultPreferences().getString(F100Application.getInstance().getString(R.string.prefs_key_partner_crypto_currency_provider_link), null);
    }

    public static String getScalableLink() {
        return getDefaultPreferences().getString(F100Application.getInstance().getString(R.string.prefs_key_partner_scalable_link), null);
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so a
     * getter called right after sees the new value; passing null removes the stored value.
     */
    static void setCommerzbankLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_commerzbank_link), link).apply();
    }

    static void setComstageLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_comstage_link), link).apply();
    }

    static void setHvbLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_hvb_link), link).apply();
    }

    static void setSocieteGeneraleLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_societe_generale_link), link).apply();
    }

    static void setCryptoCurrencyProviderLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_crypto_currency_provider_link), link).apply();
    }

    static void setScalableLink(String link) {
        getDefaultPreferences().edit().putString(F100Application.getInstance().getString(R.string.prefs_key_partner_scalable_link), link).apply();
    }

    /**
     * Every getter and setter goes through this, so all links share the app's default preference
     * file.
     */
    private static SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(F100Application.getInstance());
    }
}
