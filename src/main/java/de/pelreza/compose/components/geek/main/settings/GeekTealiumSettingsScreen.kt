/*
 * Renders a tracking debug panel with three parts: a DEV/PROD environment picker, the app's unique
 * user id, and consent details. The environment choice is stored in Configuration and pushed to
 * TealiumTracking in the same callback. The id, its generation date and the consent flag are read
 * from TrackingUniqueUserIdManager during composition, always with the application context.
 */
package de.pelreza.compose.components.geek.main.settings

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.tealium.core.Environment
import de.pelreza.R
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.RadioOptions
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.resources.Configuration
import de.pelreza.tracking.TrackingUniqueUserIdManager
import de.pelreza.tracking.tealium.TealiumTracking
import java.text.DateFormat
import java.util.Date

@Composable
fun GeekTealiumSettingsScreen(
    showSnackBar: (message: String) -> Unit,
    ) {

    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current.applicationContext as Application
    val uniqueId = TrackingUniqueUserIdManager.getUniqueId(context)
    val lastUserIdGenerationDate = TrackingUniqueUserIdManager.getLastUserIdGenerationDate(context)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        GeekTextSectionHeader(title = "Environment")

        // With no stored value the picker starts on DEV. A stored name that matches no Environment
        // constant makes valueOf throw IllegalArgumentException.
        RadioOptions(
            radioOptions = listOf(Environment.DEV, Environment.PROD),
            initialOption = Environment.valueOf(Configuration.getString(R.string.prefs_key_geek_tealium_environment) ?: "DEV"),
            optionLabel = { it.name },
            onOptionSelectedCallback = {
                Configuration.setString(R.string.prefs_key_geek_tealium_environment, it.name)
                TealiumTracking.changeEnv(it.name, context)
            }
        )

        SpacerMD()

        GeekTextSectionHeader(title = "App Unique UserId")

        // Tapping copies the same uniqueId value read during composition. The snackbar then
        // confirms the copy.
        GeekTextItem(
            title = "Unique UserID value",
            subtitle = uniqueId,
            onClick = {
                clipboardManager.setText(AnnotatedString(uniqueId))
                showSnackBar("App Unique UserId copied to clipboard")
            }
        )
        Divider()
        // The stored value is passed to Date(long), which reads it as milliseconds since the
        // epoch. DateFormat.getInstance formats it in the default locale's short date-time style.
        GeekTextItem(
            title = "Last UserID generation date",
            subtitle = DateFormat.getInstance().format(Date(lastUserIdGenerationDate)),
        )
        Divider()
        // The consent Boolean is shown as "true" or "false" via toString.
        GeekTextItem(
            title = "User has given consent to Acme Media Vendor ID",
            subtitle = TrackingUniqueUserIdManager.userHasGivenConsent(context).toString(),
        )
    }
}
