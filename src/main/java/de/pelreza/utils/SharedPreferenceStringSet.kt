/*
 * Keeps an in-memory copy of one string-set preference and writes the whole set back after each
 * change that alters it. The copy is read once at construction, so changes made to the preference
 * elsewhere afterwards are not seen. The secondary constructor only resolves the key from a string
 * resource.
 */
package de.pelreza.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceStringSet(
    context: Context,
    private val sharedPrefsKey: String,
    private val sharedPreferences: SharedPreferences,
    defaultValues: Set<String> = setOf()
) {
    constructor(
        context: Context,
        sharedPrefsKeyRes: Int,
        sharedPreferences: SharedPreferences,
        defaultValues: Set<String> = setOf()
    ) : this(context, context.getString(sharedPrefsKeyRes), sharedPreferences, defaultValues)

    /**
     * A mutable copy, so edits here never touch the set instance returned by SharedPreferences.
     */
    private var savedMap: MutableSet<String>? =
        sharedPreferences.getStringSet(sharedPrefsKey, defaultValues)?.toMutableSet()

    /**
     * Replaces the contents rather than appending, e.g. {a, b} then addAll([c]) leaves {c}; it
     * always writes, even when nothing changed.
     */
    fun addAll(trackingTypes: List<String>) {
        savedMap?.clear()
        savedMap?.addAll(trackingTypes)
        syncSharedPrefs()
    }

    /**
     * Writes only when the element was new, so adding a duplicate costs no disk write.
     */
    fun add(trackingType: String) {
        if (savedMap?.add(trackingType) == true) {
            syncSharedPrefs()
        }
    }

    private fun syncSharedPrefs() {
        with(sharedPreferences.edit()) {
            // A fresh copy is stored so later edits to savedMap never alter the set handed to the
            // editor.
            putStringSet(sharedPrefsKey, savedMap?.toSet())
            commit()
            apply()
        }
    }

    fun remove(trackingType: String) {
        // Nothing is written when the element was not present.
        if (savedMap?.remove(trackingType) == true) {
            syncSharedPrefs()
        }
    }

    /**
     * Returns the live set, so changes made through it are not persisted until another add, addAll
     * or remove syncs.
     */
    fun get(): MutableSet<String> {
        return savedMap ?: mutableSetOf()
    }

    operator fun contains(element: String): Boolean {
        return savedMap?.contains(element) ?: false
    }

    fun toList(): List<String> {
        return savedMap?.toList() ?: emptyList()
    }
}
