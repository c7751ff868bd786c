/*
 * Property delegate that stores an enum constant in shared preferences under its name and caches
 * the constant after the first successful read. Reading looks the stored name up among
 * cls.enumConstants, so a name that no longer matches any constant falls back to defaultValue. The
 * key and preference file come from SharedPreferenceDelegateUtil, which prefers the constructor
 * context over the owning object.
 */
package de.pelreza.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class SharedPreferenceDelegateEnum<PropertyType : Enum<PropertyType>>
                (private val prefKeyStringRes : Int,
                 private val defaultValue : PropertyType,
                 private val cls : Class<PropertyType>,
                 context: Context? = null)
{

    private var cachedValue : PropertyType? = null

    private val util = SharedPreferenceDelegateUtil(prefKeyStringRes, context)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PropertyType {
        if(cachedValue == null) {
            // If no context can be found, the default is returned and the cache stays null, so the
            // next get tries again.
            cachedValue = util.getKeyAndSharedPref(thisRef)?.let {
                val (prefKey, sharedPref) = it
                val storedName = sharedPref.getString(prefKey, defaultValue.name)
                // Matching is by exact name, e.g. a stored "OLD_MODE" with no constant of that
                // name yields defaultValue.
                cls.enumConstants
                    ?.firstOrNull { x -> storedName == x.name }
                    ?: defaultValue
            } ?: return defaultValue
        }
        return cachedValue!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: PropertyType) {
        util.getKeyAndSharedPref(thisRef)?.let {
            val (prefKey, sharedPref) = it
            // Only the constant's name is persisted, so renaming a constant makes previously
            // stored values fall back to the default.
            sharedPref.edit().putString(prefKey, value.name).apply()
            cachedValue = value
        }
    }
}
