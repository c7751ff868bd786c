/*
 * Shows a disclaimer text in a column that fills its space and is aligned top-start, with a dist1x
 * spacer above and below the text.
 */
package de.pelreza.compose.components.trends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.pelreza.compose.components.TrendsStreamCardDisclaimerText
import de.pelreza.compose.theme.dist1x

@Composable
fun TrendsStreamCardDisclaimerScreen(modifier: Modifier = Modifier, disclaimer : String? = null) {
    // Null and empty strings produce no layout at all, but a string of only spaces still renders.
    if (!disclaimer.isNullOrEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dist1x))
            TrendsStreamCardDisclaimerText(disclaimer)
            Spacer(modifier = Modifier.height(dist1x))
        }
    }
}
