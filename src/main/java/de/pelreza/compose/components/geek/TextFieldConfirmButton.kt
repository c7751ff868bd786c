/*
 * Shows a single-line text field beside a confirm button, holding the typed text in local state
 * and handing it to the caller only when the button is pressed. Typing replaces the remembered
 * value, and the click reads its text at that moment.
 */
package de.pelreza.compose.components.geek

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import de.pelreza.R
import de.pelreza.compose.theme.SpacerXS

@SuppressLint("ComposeComposableModifier")
@Composable
fun TextFieldConfirmButton(
    modifier: Modifier = Modifier,
    initialText: String = "",
    texFieldPlaceholder: String = "",
    onConfirmButtonClick: (buttonLabel: String) -> Unit,
) {
    // Remembered without a key, so initialText is read only on first composition; the value also
    // carries cursor and selection.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(initialText)) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field all width left after the spacer and button, while scaleY 0.9
        // shrinks only its drawn height, not its measured size.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = { textFieldValue = it },
            modifier = Modifier
                .weight(1f)
                .scale(
                    scaleX = 1F,
                    scaleY = .9f,
                ),
            placeholder = { Text(texFieldPlaceholder) },
            singleLine = true,
        )

        SpacerXS()

        // Sends the current text even when it is empty, and the field is not cleared afterwards.
        Button(
            onClick = { onConfirmButtonClick(textFieldValue.text) },
        ) { Image(painterResource(R.drawable.ic_done_empty), contentDescription = null) }
    }
}
