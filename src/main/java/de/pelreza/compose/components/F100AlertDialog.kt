package de.pelreza.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.theme.BlueRegular

/**
 * Information dialog with one OK button, shown while openState is true. OK and a tap outside close
 * it (openState false) and then run onPositiveClick or onDismissRequest.
 */
@Composable
fun F100AlertDialog(
    title: String? = null,
    text: String,
    openState: MutableState<Boolean>,
    onPositiveClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    if (!openState.value) return
    F100AlertDialogContent(title, text, {
        openState.value = false
        onDismissRequest()
    }, listOf(stringResource(id = R.string.btn_ok) to {
        openState.value = false
        onPositiveClick()
    }))
}

/**
 * Question dialog, shown as long as the caller composes it: each button runs its own action, and a
 * tap outside runs the last button's action (the cancel choice).
 */
@Composable
fun F100AlertDialog(
    title: String?,
    text: String,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
    thirdText: String? = null,
    onThird: (() -> Unit)? = null,
) {
    val buttons = listOfNotNull(
        confirmText to onConfirm,
        dismissText to onDismiss,
        if (thirdText != null && onThird != null) thirdText to onThird else null
    )
    F100AlertDialogContent(title, text, buttons.last().second, buttons)
}

@Composable
private fun F100AlertDialogContent(
    title: String?,
    text: String,
    onDismissRequest: () -> Unit,
    buttons: List<Pair<String, () -> Unit>>,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(text = it) } },
        text = { Text(text = text) },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                buttons.forEach { (label, action) ->
                    TextButton(onClick = action) { Text(text = label.uppercase(), color = BlueRegular) }
                }
            }
        }
    )
}
