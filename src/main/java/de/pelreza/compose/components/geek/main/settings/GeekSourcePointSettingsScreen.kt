/*
 * Builds a debug screen for SourcePoint consent. Two radio groups, each offering LIVE and TEST,
 * pick the consent property and the environment; their initial choices come from ConsentFactory's
 * current values when the screen is composed. Each selection is passed to ConsentFactory along
 * with the context. A final item clears consent data on the hosting activity and reports it
 * through the caller's showSnackBar callback.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.RadioOptions
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.util.findActivity
import de.pelreza.utils.ConsentFactory

@Composable
fun GeekSourcePointSettingsScreen(
    showSnackBar: (message: String) -> Unit
) {
    val context = LocalContext.current
    // The cast is to a nullable type, so a null from findActivity passes through and makes the
    // clear call below do nothing.
    val activity = context.findActivity() as AbstractRootActivity?

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GeekTextSectionHeader(title = "Property Name")

        // Options are labelled by their property field, not by the constant name.
        RadioOptions(
            radioOptions = listOf(ConsentFactory.ConsentPropertyEntity.LIVE, ConsentFactory.ConsentPropertyEntity.TEST),
            initialOption = ConsentFactory.consentPropertyEntity,
            optionLabel = { it.property }
        ) {
            ConsentFactory.changeProperty(context, it)
        }

        SpacerSM()

        GeekTextSectionHeader(title = "Environment")

        // Labels are the lowercased constant names, so LIVE shows as live.
        RadioOptions(
            radioOptions = listOf(ConsentFactory.ConsentEnvironmentEntity.LIVE, ConsentFactory.ConsentEnvironmentEntity.TEST),
            initialOption = ConsentFactory.environment,
            optionLabel = { it.name.lowercase() }
        ) {
            ConsentFactory.changeEnvironment(context, it)
        }

        SpacerSM()

        GeekTextSectionHeader(title = "Other")

        GeekTextItem(title = "Clear data", subtitle = "Tap to clear all data") {
            activity?.clearSourcePointData()
            // The snackbar appears even when the activity was null and nothing was cleared.
            showSnackBar("SourcePoint consent cleared")
        }
    }
}
