/*
 * Shows a single switch for trend card previews. It reads the current flag from Configuration and
 * writes each toggle straight back to it.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.resources.Configuration

@Composable
fun GeekTrendsSettingsScreen() {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        GeekTextSectionHeader(title = "Trends Section Settings")

        // The flag is read during composition and passed as checked. The callback only writes to
        // Configuration, so the switch's shown state after a toggle depends on GeekSwitchTextItem
        // or a later recomposition.
        val isTrendCardPreviewEnabled = Configuration.isTrendCardPreviewEnabled()
        GeekSwitchTextItem(
            title = "Trends Card Preview",
            checked = isTrendCardPreviewEnabled,
        ) { value -> Configuration.setTrendCardPreviewEnabled(value) }

    }
}
