/*
 * Shows a full-screen placeholder with an optional centred title and an optional centred message,
 * both read from string resources. The background follows the device's dark-mode setting. Each
 * text is drawn only when its resource id is non-null, and each has a medium spacer above it.
 */
package de.pelreza.compose.components.watchlist

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.textLG
import de.pelreza.compose.theme.textM

@Composable
fun WatchlistEmptyScreen(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
) {
    // This reads the system UI mode from the configuration, not any theme passed down the tree, so
    // the background ignores app-level theme overrides.
    val isDarkMode = isSystemInDarkTheme()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkMode) darkModeBackground else grey10),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding dist2x applies on every side. Because the Box aligns TopStart and the column
        // stacks from the top, the texts sit near the top of the screen.
        Column(
            modifier = Modifier.padding(dist2x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With both ids null the column stays empty and only the background shows. When both
            // are set, the title is drawn above the message.
            titleRes?.let {
                SpacerMD()
                Text(
                    text = stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textLG,
                )
            }
            // The message uses the smaller textM style, so it reads as secondary to the title.
            messageRes?.let {
                SpacerMD()
                Text(
                    text = stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textM,
                )
            }
        }
    }
}
