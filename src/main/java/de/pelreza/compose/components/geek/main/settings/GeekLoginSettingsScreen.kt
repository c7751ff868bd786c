/*
 * Edits the impersonation e-mail that is stored in the app's shared preferences under a key read
 * from string resources; the field starts from the stored value, and confirming writes the new
 * text back.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.TextFieldConfirmButton
import de.pelreza.resources.Configuration

/**
 * The e-mail address a login impersonates (R.string.config_emailImpersonated); empty for none.
 */
@Composable
fun GeekLoginSettingsScreen(showSnackBar: (message: String) -> Unit) {
    val context = LocalContext.current
    val preferences = Configuration.getSharedPreferences(context)
    val key = stringResource(R.string.config_emailImpersonated)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GeekTextSectionHeader(stringResource(R.string.impersonation_mode))
        // A missing key gives null, which is shown as an empty field.
        TextFieldConfirmButton(initialText = preferences.getString(key, null).orEmpty(), texFieldPlaceholder = "E-Mail") {
            // apply() writes in the background; an empty entry is stored as an empty string, not
            // removed.
            preferences.edit().putString(key, it).apply()
            // An empty entry shows "-" so the snack bar is never blank.
            showSnackBar(it.ifEmpty { "-" })
        }
    }
}
