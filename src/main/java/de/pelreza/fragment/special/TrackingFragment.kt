/*
 * Shows the tracking preferences from R.xml.tracking as this fragment's whole screen, with no
 * listeners or extra logic.
 */
package de.pelreza.fragment.special

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import de.pelreza.R
import de.pelreza.resources.Constants

/**
 * Fragment for tracking settings
 */
class TrackingFragment : PreferenceFragmentCompat(), Constants {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.tracking, null)
    }
}
