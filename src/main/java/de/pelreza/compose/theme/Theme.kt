/*
 * Wraps content in a MaterialTheme whose colors come from the darkTheme flag, which defaults to
 * the system dark-mode setting, and whose typography is finanzen100Typography. In the STAGE
 * environment it also tints the status bar with a red matching the mode. It must be called around
 * any composable that reads MaterialTheme values.
 */
package de.pelreza.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.pelreza.net.Environment
import de.pelreza.resources.Configuration

private val LightColors: Colors = lightColors(
    primary = blueRegular,
    primaryVariant = blueDark,
    secondary = blueRegular,
    secondaryVariant = blueDark,
    surface = white,
    background = white,
    error = redDark,
    onPrimary = white,
    onSecondary = white,
    onSurface = grey80,
    onBackground = grey80
)

/**
 * The dark palette differs from the light one only in surface, background, onSurface and
 * onBackground; primary, secondary and error colors are the same in both.
 */
private val DarkColors: Colors = darkColors(
    primary = blueRegular,
    primaryVariant = blueDark,
    secondary = blueRegular,
    secondaryVariant = blueDark,
    surface = darkModeCard,
    background = black,
    error = redDark,
    onPrimary = white,
    onSecondary = white,
    onSurface = white,
    onBackground = white
)

@Composable
fun Finanzen100Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The status bar color is set only for STAGE; in other environments this code leaves it
    // unchanged. The check runs again on each recomposition.
    if (Configuration.getEnvironment() == Environment.STAGE) {
        rememberSystemUiController().setStatusBarColor(
            color = when (darkTheme) {
                true -> redLightDm
                else -> redLight
            }
        )
    }

    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSecondary) {
        MaterialTheme(
            colors = if (darkTheme) DarkColors else LightColors,
            typography = finanzen100Typography,
            content = content
        )
    }
}
