/*
 * Looks up the first child of the primary navigation fragment, giving null for other contexts or
 * when no fragment is present.
 */
package de.pelreza.resources.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Context.getCurrentDisplayedFragment(): Fragment? {
    // The smart cast makes this call the FragmentActivity overload rather than a recursive call.
    if (this is FragmentActivity) return getCurrentDisplayedFragment()
    else return null
}

fun FragmentActivity.getCurrentDisplayedFragment(): Fragment? {
    return supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
}
