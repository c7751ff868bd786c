package de.pelreza.compose.components.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.components.F100TopAppBar

/**
 * The app's top bar with the settings title.
 */
@Composable
internal fun DefaultNavigationBar() {
    F100TopAppBar(title = { Text(text = stringResource(id = R.string.title_settings)) })
}
