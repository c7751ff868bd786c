/*
 * Renders a vertical group of radio rows for any option type, keeping the chosen option in local
 * state and reporting it to the caller. A click on either the whole row or its button writes that
 * state. The keyed effect below then passes the new value to the callback.
 */
package de.pelreza.compose.components.geek

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.pelreza.compose.theme.textBase

@SuppressLint("ComposeComposableModifier")
@Composable
fun <T> RadioOptions(
    radioOptions: List<T>,
    initialOption: T,
    enabled: Boolean = true,
    optionLabel: (T) -> String = { it.toString() },
    onOptionSelectedCallback: (T) -> Unit,
) {
    // Remembered without a key, so initialOption seeds the state only on first composition; a
    // different initialOption passed later does not change the selection.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(initialOption) }
    // Keyed on the selection, so it is reported on first composition and whenever it changes
    LaunchedEffect(selectedOption) {
        onOptionSelectedCallback(selectedOption)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selection is matched with ==, so if the list holds equal items, all of them show as
        // selected. An empty list draws an empty column, though initialOption is still reported.
        radioOptions.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (option == selectedOption),
                        enabled = enabled,
                        onClick = { onOptionSelected(option) }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = (option == selectedOption),
                    onClick = { onOptionSelected(option) },
                    enabled = enabled,
                )
                // When disabled, the label keeps the theme text colour but at alpha 0.5, so it
                // reads as inactive.
                val textColor = if (enabled) {
                    textBase.color
                } else {
                    textBase.color.copy(alpha = 0.5f)
                }
                Text(
                    text = optionLabel(option),
                    color = textColor,
                    style = textBase
                )
            }
        }
    }
}
