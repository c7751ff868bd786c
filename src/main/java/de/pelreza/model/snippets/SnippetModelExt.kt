/*
 * Stores per-snippet dismissal in SharedPreferences: setDismissed writes true under a key and
 * needsToShow reads it back, so both must build the same file and key names.
 */
package de.pelreza.model.snippets

import android.content.Context
import androidx.core.content.edit

import de.pelreza.R
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel

/**
 * A null context returns false, so the snippet is hidden.
 */
fun SnippetModel.needsToShow(context: Context?): Boolean {
    context?.let {
        val prefsKeyName = javaClass.simpleName
        val sharedPreferences = context.getSharedPreferences(prefsKeyName, Context.MODE_PRIVATE)
        // The key includes idCampaign and id, so each campaign and snippet pair keeps its own
        // flag.
        val dismissedKeyName = "${context.getString(R.string.prefs_key_feature_discovery_snippet_id)}_${idCampaign}_$id"
        return !sharedPreferences.getBoolean(dismissedKeyName, false)
    } ?: return false
}

fun SnippetModel.setDismissed(context: Context?) {
    context?.let {
        val prefsKeyName = javaClass.simpleName
        val sharedPreferences = context.getSharedPreferences(prefsKeyName, Context.MODE_PRIVATE)
        val dismissedKeyName = "${context.getString(R.string.prefs_key_feature_discovery_snippet_id)}_${idCampaign}_$id"
        sharedPreferences.edit {
            putBoolean(dismissedKeyName, true)
        }
    }
}
