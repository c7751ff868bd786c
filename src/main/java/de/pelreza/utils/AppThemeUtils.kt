/*
 * Applies the dark-mode preference to AppCompatDelegate and returns the stored choice. Call it
 * before UI is created so the night mode takes effect.
 */
package de.pelreza.utils

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import de.pelreza.R

/**
 * @return the selected Theme
 */
fun updateAppTheme(context: Context): String {
    val prefsKeyDarkMode = context.getString(R.string.prefs_key_darkmode)
    val prefValueDarkmodeSystem = context.getString(R.string.prefs_value_darkmode_system)
    val prefValueDarkmodeLight = context.getString(R.string.prefs_value_darkmode_light)
    val prefValueDarkmodeDark = context.getString(R.string.prefs_value_darkmode_dark)

    // When no preference is stored, the default is the system value.
    val selectedTheme = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(prefsKeyDarkMode, prefValueDarkmodeSystem)

    // The comparison ignores case. Anything that is neither light nor dark, including an unknown
    // value, falls through to follow-system.
    when (selectedTheme.equals(prefValueDarkmodeLight, ignoreCase = true)) {
        true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        else -> when (selectedTheme.equals(prefValueDarkmodeDark, ignoreCase = true)) {
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    // A null preference is returned as an empty string.
    return selectedTheme ?: ""
}
