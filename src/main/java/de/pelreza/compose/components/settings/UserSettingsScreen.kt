/*
 * Shows a preview-ready settings screen: a Scaffold with DefaultNavigationBar as its top bar and a
 * fixed "HOME" text body.
 */
package de.pelreza.compose.components.settings

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun UserSettingsScreen() {
    Scaffold(topBar = {
        DefaultNavigationBar()
    }) {
        Text(text = "HOME")
    }
}
