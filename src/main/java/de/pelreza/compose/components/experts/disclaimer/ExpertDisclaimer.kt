/*
 * Renders an expert's disclaimer either as small grey inline text or inside an alert dialog, and
 * both composables are gated on the same non-blank check. The caller owns the dialog's open flag
 * and hands it unchanged to F100AlertDialog.
 */
package de.pelreza.compose.components.experts.disclaimer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.pelreza.R
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.grey40
import de.pelreza.compose.theme.textBase

/**
 * Shows a disclaimer text.
 * The disclaimer is hidden if the text is blank.
 */
@Composable
fun ExpertDisclaimerText(
    disclaimerText: String
) {
    // isNotBlank treats whitespace-only text like empty text, so no spacers are emitted either and
    // no stray gap is left in the layout.
    if (disclaimerText.isNotBlank()) {
        // The spacers above and below belong to the disclaimer, so the surrounding layout needs no
        // extra padding of its own for it.
        SpacerSM()
        Text(
            text = disclaimerText,
            modifier = Modifier
                .fillMaxWidth(),
            color = grey40,
            style = textBase.copy(
                fontWeight = FontWeight.W400,
                fontSize = 9.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 14.sp
            )
        )
        SpacerSD()
    }
}

/**
 * Shows an alert dialog with the disclaimer text.
 */
@Composable
fun ExpertDisclaimerDialog(
    disclaimerText: String,
    dialogOpened: MutableState<Boolean>
) {
    // With blank text no dialog is composed even when dialogOpened is true, and the state itself
    // is left as it is.
    if (disclaimerText.isNotBlank()) {
        F100AlertDialog(
            title = stringResource(id = R.string.expert_disclaimer_dialog_title),
            text = disclaimerText,
            openState = dialogOpened
        )
    }
}
