/*
 * Shows a radio list of every Environment value and keeps the chosen one in Compose state, seeded
 * from Configuration and written back through a LaunchedEffect keyed on that state. Entries other
 * than CUSTOM show their host under the name. The CUSTOM entry shows a text field only while it is
 * selected; confirming the field stores the text under the custom-host preference key and clears
 * keyboard focus.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import de.pelreza.R
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.TextFieldConfirmButton
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.textBase
import de.pelreza.compose.theme.textXS
import de.pelreza.net.Environment
import de.pelreza.resources.Configuration

@Composable
fun GeekNetworkSettingsScreen() {

    val values = Environment.values()

    // The state is created once and seeded from the stored environment, so a change made to
    // Configuration elsewhere is not picked up while this screen stays composed.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(Configuration.getEnvironment()) }
    val manager = LocalFocusManager.current

    // Persist the currently selected environment
    LaunchedEffect(selectedOption) {
        // LaunchedEffect also runs on first composition, so the stored value is written back once
        // on entry; after that it reruns only when selectedOption changes.
        Configuration.setEnvironment(selectedOption)
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        GeekTextSectionHeader("Environment")

        (values).forEach { environment ->

            val isSelected = environment == selectedOption

            // Both the row and the radio button call onOptionSelected, so a tap anywhere in the
            // row selects it; tapping the current choice sets an equal value, which does not
            // relaunch the effect.
            Row(Modifier
                .fillMaxWidth()
                .selectable(
                    selected = isSelected,
                    onClick = { onOptionSelected(environment) }
                )
                .padding(horizontal = dist2x), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isSelected,
                    onClick = { onOptionSelected(environment) }
                )
                Column(
                    modifier = Modifier.padding(start = dist2x),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = environment.name,
                        style = textBase,
                    )
                    SpacerXXS()
                    if (environment != Environment.CUSTOM) {
                        Text(
                            text = environment.host,
                            style = textXS,
                        )
                    } else if (isSelected) {
                        // This is read again on each recomposition of the selected CUSTOM row and
                        // is passed to the field as initialText.
                        val customHost = Configuration.getCustomHost()

                        // Confirming writes only the host preference, not the environment, so
                        // CUSTOM stays selected and its field stays visible.
                        TextFieldConfirmButton(
                            initialText = customHost,
                            onConfirmButtonClick = {
                                Configuration.setString(R.string.prefs_key_env_custom, it)
                                manager.clearFocus()
                            }
                        )

                    }
                }
            }
        }

    }

}
