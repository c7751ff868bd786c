/*
 * Lays out the screen that explains why the app asks to post notifications, inside the app theme
 * on the background colour. Content flows top-down in one centred, scrollable column: a dark blue
 * header band with the icon, a title, an illustration, an explanatory message and a blue button.
 * The only input is buttonCallback, which is handed to the button unchanged. Its null default lets
 * the @Preview annotation render the screen without a caller.
 */
package de.pelreza.activity.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.F100BlueButton
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.compose.theme.blueDark

@Composable
@Preview
fun PostPushRationale(buttonCallback: (() -> Unit)? = null) {
    Finanzen100Theme {
        Surface(color = MaterialTheme.colors.background) {
            // Vertical scrolling keeps the button reachable when the fixed heights and spacers add
            // up to more than the screen height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The band is fixed at 160dp, and the icon's 52dp padding on every side leaves it
                // 160 - 2 × 52 = 56dp of height.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    color = blueDark,
                ) {
                    Image(
                        painter = painterResource(R.drawable.f_1),
                        contentDescription = "Pelreza icon",
                        modifier = Modifier.padding(52.dp),
                    )
                }

                // Only a top padding is set, so the title touches the band's lower edge with a
                // 16dp gap.
                Text(
                    text = stringResource(R.string.post_notification_rationale_title),
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h6,
                )

                // The illustration has a null content description, so screen readers skip it and
                // rely on the title and message text.
                Image(
                    painter = painterResource(R.drawable.post_notification_rationale),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 48.dp),
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The 24dp padding applies on all four sides, so it adds to the 32dp spacers above
                // and below the message.
                Text(
                    text = stringResource(R.string.post_notification_rationale_message),
                    modifier = Modifier.padding(24.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The click handler goes first and the string resource for the label second, and
                // buttonCallback is passed through as given, including null.
                F100BlueButton(onClick = buttonCallback, R.string.post_notification_rationale_button)
            }
        }
    }
}
