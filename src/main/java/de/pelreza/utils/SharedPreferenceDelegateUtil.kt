/*
 * Resolves the preference key and the app's shared preference file for the delegates. The Context
 * comes from the constructor if given, otherwise from the owning object when it is a Context or an
 * attached Fragment.
 */
package de.pelreza.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

class SharedPreferenceDelegateUtil(private val prefKeyStringRes : Int,
                                   private val context: Context?) {

    private val preferenceSeparator = "_"
    private val preferenceNameSuffix = "preferences"

    fun getKeyAndSharedPref(thisRef: Any?): Pair<String, SharedPreferences>?
    {

        // An unattached Fragment or any other owner type yields null, which callers treat as "no
        // storage available".
        val context = context ?: when (thisRef) {
            is Context -> thisRef
            is Fragment -> if (thisRef.context == null) return null else thisRef.requireContext()
            else -> {
                return null
            }
        }

        val packageName = context.packageName
        // For a package "a.b" this gives "a.b_preferences", the same file name PreferenceManager
        // uses for its default shared preferences.
        val preferenceName = "${packageName}${preferenceSeparator}${preferenceNameSuffix}"
        // The key is a string resource resolved on every call, so the resource id must exist.
        val prefKey = context.getString(prefKeyStringRes)

        val sharedPref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

        return Pair(prefKey, sharedPref)
    }
}
