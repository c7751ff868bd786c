/*
 * Builds a scrollable debug screen for premium state. A switch sets a premium override flag, which
 * is stored through Configuration and kept in remembered state. Below it, each entry from the
 * PremiumConfiguration singleton gets a section with its purchases and a radio group of GeekState
 * names. The group writes the chosen name to shared preferences under a key specific to that
 * product. The radio groups can only be changed while the override switch is on, because the
 * override state decides their enabled flag on every recomposition.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.pelreza.R
import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.RadioOptions
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.resources.Configuration
import de.pelreza.utils.premium.GeekState
import de.pelreza.utils.premium.PremiumConfiguration

@Composable
fun GeekPremiumSettingsScreen() {
    val context = LocalContext.current
    val sharedPreferences = Configuration.getSharedPreferences(context)

    // The stored flag is read only when this state is first remembered, so a change made elsewhere
    // does not appear until the screen leaves composition and is built again.
    val overrideEnabled = remember { mutableStateOf(Configuration.getBoolean(R.string.prefs_key_premium_geek_enabled)) }

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GeekSwitchTextItem(
            title = "Premium Override",
            checked = overrideEnabled.value
        ) {
            // Updating the state triggers recomposition, which redraws the switch and enables or
            // disables every radio group; the next line then persists the same value.
            overrideEnabled.value = it
            Configuration.setBoolean(R.string.prefs_key_premium_geek_enabled, it)
        }

        SpacerMD()

        PremiumConfiguration.getInstance().configurations.forEach {
            // The string resource is formatted with the product code, which gives each product its
            // own preference key.
            val key = context.getString(R.string.prefs_key_premium_geek_state, it.productCode)

            GeekTextSectionHeader(it.productName)

            GeekTextItem(
                title = "Purchases",
                subtitle = if (it.purchases.isNotEmpty()) {
                    // Each purchase becomes one line of the form source name, colon, expiration
                    // date.
                    it.purchases.joinToString(separator = System.lineSeparator()) { purchase ->
                        "${purchase.purchaseSource.name}: ${purchase.expirationDate}"
                    }
                } else {
                    "No purchases found"
                }
            )

            GeekTextItem("State")
            // The labels are the GeekState constant names. When nothing is stored under the key,
            // the initial choice falls back to the string DEFAULT. A selection is written with
            // apply, which saves it asynchronously.
            RadioOptions(
                radioOptions = GeekState.values().map { geekState -> geekState.name },
                initialOption = sharedPreferences.getString(key, "DEFAULT"),
                enabled = overrideEnabled.value
            ) { newValue ->
                sharedPreferences.edit().putString(key, newValue).apply()
            }

            SpacerSM()
        }
    }
}
