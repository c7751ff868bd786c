/*
 * Property delegate that keeps one Boolean, Int, Long, Float or String value in shared preferences
 * and caches it in memory after the first successful read. Both accessors get the key and
 * preference file from SharedPreferenceDelegateUtil, passing the constructor context if one was
 * given, else the object that owns the property. The runtime type of defaultValue picks the typed
 * getter, and the runtime type of the assigned value picks the typed putter.
 */
package de.pelreza.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class SharedPreferenceDelegate<PropertyType>(prefKeyStringRes : Int,
                                             private val defaultValue : PropertyType,
                                             private val context: Context? = null)  {

    /**
     * Null means "not read yet", so a get with a null cache reads the preferences again; a
     * property whose real value is null is re-read on every access.
     */
    private var cachedValue : PropertyType? = null

    private val util = SharedPreferenceDelegateUtil(prefKeyStringRes, context)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): PropertyType {
        if (cachedValue == null) {
            // Without a usable context the default is returned but not cached
            val (prefKey, sharedPref) = util.getKeyAndSharedPref(context ?: thisRef) ?: return defaultValue
            // The default's runtime type picks the getter and is also the fallback, e.g. default 0
            // (Int) calls getInt(prefKey, 0); any other type skips preferences and caches the
            // default itself.
            cachedValue = with(defaultValue) {
                when (this) {
                    is Boolean -> sharedPref.getBoolean(prefKey, this)
                    is Int -> sharedPref.getInt(prefKey, this)
                    is Long -> sharedPref.getLong(prefKey, this)
                    is Float -> sharedPref.getFloat(prefKey, this)
                    is String -> sharedPref.getString(prefKey, this)
                    else -> this
                }
            } as PropertyType?
        }
        // Safe in practice because the branch above either filled the cache or already returned
        // the default.
        return cachedValue as PropertyType
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: PropertyType) {
        util.getKeyAndSharedPref(context ?: thisRef)?.let {
            val (prefKey, sharedPref) = it
            // A value of an unsupported type writes nothing, but the empty edit is still applied
            // and the value is still cached below, so it lives only in memory.
            with(sharedPref.edit()) {
                when(value) {
                    is Boolean -> putBoolean(prefKey, value)
                    is Int -> putInt(prefKey, value)
                    is Long -> putLong(prefKey, value)
                    is Float -> putFloat(prefKey, value)
                    is String -> putString(prefKey, value)
                    else -> Unit
                }
                apply()
            }
            // Updating the cache after apply() lets the next get return the new value without
            // reading preferences again.
            cachedValue = value
        }
    }
}
