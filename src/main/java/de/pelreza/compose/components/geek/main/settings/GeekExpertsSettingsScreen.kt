/*
 * Shows one switch for whether disabled experts are included. Its checked state is read from
 * Configuration each time the screen composes.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.resources.Configuration

@Composable
fun GeekExpertsSettingsScreen() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GeekTextSectionHeader("Experts Section Settings")
        GeekSwitchTextItem(
            title = "Include Disabled Experts",
            checked = Configuration.isIncludeDisabledExpertsEnabled()
        ) {
            // The trailing lambda receives the new switch value and writes it straight back to
            // Configuration.
            Configuration.setIncludeDisabledExpertEnabled(it)
        }
    }
}
