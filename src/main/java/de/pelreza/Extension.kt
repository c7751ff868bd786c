/*
 * Small helpers for clamped list slicing, converting a number to pixels by screen density, and
 * reading whether the app is in dark mode.
 */
package de.pelreza

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import android.content.Context

/**
 * Clamps both bounds into the list: on size 5, (3, 10) gives indices 3 and 4, and (7, 2) gives an
 * empty view.
 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int) =
    this.subList(
        fromIndex = maxOf(0, minOf(fromIndex, size, toIndex)),
        toIndex = minOf(size, toIndex)
    )

fun Int.toDP() = this.toFloat() * Resources.getSystem().displayMetrics.density

val Context.isDarkMode: Boolean
    get() {
        // Only MODE_NIGHT_YES, or following a system uiMode that is night, counts as dark; every
        // other mode returns false.
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true

            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

            else -> false
        }
    }
