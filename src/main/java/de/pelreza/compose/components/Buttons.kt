/*
 * Defines reusable Material buttons that each wrap a single text label in a Button coloured from
 * theme constants. Most take a string resource ID, resolved with stringResource during
 * composition. The lottery button instead takes a ready string and a caller modifier. Nullable
 * click handlers are wrapped in a lambda, so a null handler still draws a button that does nothing
 * when tapped.
 */
package de.pelreza.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.EToro
import de.pelreza.compose.theme.Grey40
import de.pelreza.compose.theme.Grey80
import de.pelreza.compose.theme.HeadlineCards
import de.pelreza.compose.theme.White

@Composable
fun F100BlueButton(
    onClick: (() -> Unit)?,
    @StringRes messageId: Int,
) {
    // With ?.invoke, a null onClick gives an enabled button whose taps do nothing. Padding placed
    // after fillMaxWidth keeps the button 16dp in from each side of the parent.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = BlueRegular),
    ) {
        // uppercase() uses the invariant locale, so the label is capitalised the same way in every
        // language.
        Text(
            text = stringResource(id = messageId).uppercase(),
            modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.button,
        )
    }
}

@Composable
fun F100StockpulseKIBlueButton(
    onClick: (() -> Unit)?,
    @StringRes messageId: Int,
) {
    // wrapContentSize sizes the button to its label rather than to the parent.
    // RoundedCornerShape(25) rounds each corner by 25 percent of the shorter side, so a 48dp-tall
    // button gets 12dp corners.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = BlueRegular),
        shape = RoundedCornerShape(25)
    ) {
        // Unlike F100BlueButton, the label keeps the resource's own casing.
        Text(
            text = stringResource(id = messageId),
            modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.button,
        )
    }
}

@Composable
fun F100StockpulseKIGreyButton(
    @StringRes messageId: Int,
) {
    // Because enabled is false, the empty onClick never runs. A disabled Button draws
    // disabledBackgroundColor, so that colour is set to the same grey: Grey40 in dark theme and
    // Grey80 in light.
    Button(
        onClick = {},
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp),
        enabled = false,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSystemInDarkTheme()) Grey40 else Grey80,
            disabledBackgroundColor = if (isSystemInDarkTheme()) Grey40 else Grey80
        ),
        shape = RoundedCornerShape(25)
    ) {
        Text(
            text = stringResource(id = messageId),
            modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.button,
        )
    }
}

@Composable
fun LotteryGameButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so fillMaxWidth and the outer padding are always added
    // after it.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = BlueRegular),
    ) {
        // Only the colour of HeadlineCards is replaced, with White.
        ResponsiveText(
            modifier = Modifier.padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            text = text,
            textStyle = HeadlineCards.copy(color = White),
            fontWeight = FontWeight.Bold
        )
    }
}


@Composable
fun F100EToroButton(
    onClick: (() -> Unit)?,
    @StringRes messageId: Int,
) {
    // With no padding, this button spans the parent's full width.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = EToro),
    ) {
        Text(
            text = stringResource(id = messageId).uppercase(),
            modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.button,
        )
    }
}
