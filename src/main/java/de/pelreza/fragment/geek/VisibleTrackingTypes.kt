/*
 * Persists the set of visible tracking types in shared preferences as their enum names. When
 * nothing is stored, every TrackingType starts out visible. Each add or remove changes the
 * in-memory set and writes it back.
 */
package de.pelreza.fragment.geek

import android.content.Context
import android.content.SharedPreferences

import de.pelreza.R
import de.pelreza.model.geek.TrackingType

class VisibleTrackingTypes(context: Context) {

    private val sharedPrefsKey = context.getString(R.string.prefs_key_geek_journal_tracking_filters)
    private val sharedPreferences =
        context.getSharedPreferences(context.javaClass.simpleName, Context.MODE_PRIVATE)
    private var savedTrackingTypes: MutableSet<String>? =
        sharedPreferences.getStringSet(sharedPrefsKey, null)

    init {
        if (savedTrackingTypes == null) {
            // This default is only held in memory until the first add or remove writes it.
            savedTrackingTypes = allValuesInSet().map({ it.name }).toMutableSet()
        }
    }

    /**
     * Removes the key, then rewrites it with the current set; called after every change.
     */
    private fun syncSharedPrefs() {
        val editor = sharedPreferences.edit()
        editor.remove(sharedPrefsKey)
        editor.commit()

        editor.putStringSet(sharedPrefsKey, savedTrackingTypes)
        editor.commit()
        editor.apply()
    }

    private fun allValuesInSet() = TrackingType.values().toSet()

    fun add(trackingType: TrackingType) {
        savedTrackingTypes?.add(trackingType.name)
        syncSharedPrefs()
    }

    fun remove(trackingType: TrackingType) {
        savedTrackingTypes?.remove(trackingType.name)
        syncSharedPrefs()
    }

    fun get(): Set<TrackingType> {
        // Each stored name must match a TrackingType constant, or valueOf throws
        // IllegalArgumentException.
        val savedSet = savedTrackingTypes ?: return allValuesInSet()
        return savedSet.map { value: String -> TrackingType.valueOf(value) }.toSet()
    }

}
