/*
 * Shows a two-choice radio group for icon style and stores the choice as a Boolean in
 * Configuration. Local selectedOption state starts at the first option, and then an effect
 * replaces it with the value read from Configuration, so the stored setting decides what is shown.
 * A tap on a whole row or on its RadioButton does the same two things: it updates the local state
 * and writes the flag, with COMPANY_ICONS mapped to true and the other option to false.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.theme.dist2x
import de.pelreza.resources.Configuration

@Composable
fun GeekCompanyLogoSettingsScreen() {
    val options = listOf(IconOptions.COMPANY_ICONS, IconOptions.INSTRUMENT_ICONS)
    var selectedOption by remember { mutableStateOf(options[0]) }

    // Sync the selection with the stored configuration
    LaunchedEffect(options) {
        // The stored flag maps to a list index: true selects options[0] (COMPANY_ICONS) and false
        // selects options[1] (INSTRUMENT_ICONS), the reverse of the mapping used in the click
        // handlers.
        selectedOption = when(Configuration.getUseCompanyLogos()) {
            true -> options[0]
            false -> options[1]
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GeekTextSectionHeader("Company Logos")

        // Each row is marked selected by comparing its option with selectedOption, so at most one
        // radio button shows as checked at a time.
        options.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (option == selectedOption),
                        onClick = {
                            selectedOption = option
                            when(option) {
                                IconOptions.COMPANY_ICONS -> {
                                    Configuration.setUseCompanyLogos(true)
                                }
                                else -> Configuration.setUseCompanyLogos(false)
                            }
                        }
                    )
                    .padding(horizontal = dist2x),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Its onClick repeats the row's handler, so a tap on either the row or the button
                // updates the local state and Configuration in the same way.
                RadioButton(
                    selected = (option == selectedOption),
                    onClick = {
                        selectedOption = option
                        when(option) {
                            IconOptions.COMPANY_ICONS -> {
                                Configuration.setUseCompanyLogos(true)
                            }
                            else -> Configuration.setUseCompanyLogos(false)
                        }
                    }
                )
                // The text of each row comes from the enum entry itself.
                GeekTextItem(option.title, option.subtitle)
            }
        }
    }
}
