/*
 * Shows a settings column for ad options. Each toggle's starting value comes from Configuration,
 * and every change is written straight back to it. Three values live in remembered Compose state:
 * the main DFP switch and the test-ads switch, because the enabled flag of other rows depends on
 * them, and the first-launch distance, because a subtitle displays it. The other switches read
 * Configuration each time the screen recomposes instead of holding state. Navigation and snackbar
 * messages go to the caller through the two callbacks.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import de.pelreza.compose.components.geek.GeekRoute
import de.pelreza.compose.components.geek.GeekMenuTextItem
import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.resources.Configuration

@Composable
fun GeekAdsSettingsScreen(
    onNavigate: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // The remember blocks call Configuration only on first composition, so values changed
    // elsewhere are not picked up while this screen stays composed.
    var firstLaunchDistance = remember { mutableIntStateOf(Configuration.getFirstLaunchDistanceInDays()) }
    var dfpEnabled = remember { mutableStateOf(Configuration.isDfpEnabled()) }
    var dfpTestAdsEnabled = remember { mutableStateOf(Configuration.isDfpTestAdsEnabled()) }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GeekTextSectionHeader("Main Settings")

        GeekSwitchTextItem(
            title = "DoubleClick for Publishers",
            checked = dfpEnabled.value,
        ) { newState ->
            dfpEnabled.value = newState
            // Setting the local state first triggers a recomposition, which flips the enabled flag
            // of the Banner and Debug Banner rows below; Configuration keeps the value beyond this
            // screen.
            Configuration.setDfpEnabled(newState)
        }
        Divider()
        // While dfpEnabled is false this row is disabled but its stored value is left as it is.
        GeekSwitchTextItem(
            title = "Banner",
            checked = Configuration.isDfpBannerEnabled(),
            enabled = dfpEnabled.value,
        ) { newState ->
            Configuration.setDfpBannerEnabled(newState)
        }
        Divider()
        GeekSwitchTextItem(
            title = "Debug Banner",
            description = "Show debug label over the banner",
            checked = Configuration.isAdsDebugModeEnabled(),
            enabled = dfpEnabled.value,
        ) { newState ->
            Configuration.setAdsDebugModeEnabled(newState)
        }

        Divider()
        GeekSwitchTextItem(
            title = "Test-Ads",
            checked = dfpTestAdsEnabled.value,
        ) { newState ->
            dfpTestAdsEnabled.value = newState
            // Same pattern as the DFP switch: this state drives the enabled flag of the next two
            // rows.
            Configuration.setDfpTestAdsEnabled(newState)
        }
        Divider()
        GeekSwitchTextItem(
            title = "Force Test-Ads for this device",
            checked = Configuration.isDfpForcedTestAdsEnabled(),
            enabled = dfpTestAdsEnabled.value,
        ) { newState ->
            Configuration.setDfpForcedTestAdsEnabled(newState)
        }
        Divider()
        GeekSwitchTextItem(
            title = "Self-closing banner",
            checked = Configuration.isDfpClosingTestAdsEnabled(),
            enabled = dfpTestAdsEnabled.value,
        ) { newState ->
            Configuration.setDfpClosingTestAdsEnabled(newState)
        }

        Divider()
        GeekMenuTextItem("Compose integration examples") {
            // The route string is passed out unchanged; the caller decides how to navigate.
            onNavigate(GeekRoute.Main.AdsSettings.AdsComposeExamples.dest)
        }

        SpacerMD()

        GeekTextSectionHeader("Trial Period Settings")

        // Setting the state to 0 updates the subtitle on recomposition, and the same value is then
        // persisted.
        GeekTextItem(
            title = "Reset installation date",
            subtitle = "current value = ${firstLaunchDistance.value} days, (click to reset)",
            onClick = {
                firstLaunchDistance.value = 0
                Configuration.setFirstLaunchDistanceInDays(firstLaunchDistance.value)
                showSnackBar("Installation date reset to 0 days")

            }
        )
        Divider()
        // This row only writes a day count of 14; the enabling of ads mentioned in its texts is
        // not done here.
        GeekTextItem(
            title = "Fake installation date",
            subtitle = "click to set FLDiD = 14, enable ads",
            onClick = {
                firstLaunchDistance.value = 14
                Configuration.setFirstLaunchDistanceInDays(firstLaunchDistance.value)
                showSnackBar("First launch distance in days = 14, ads enabled")

            }
        )

    }

}
