/*
 * Draws a single-line Material top app bar whose leading button runs the caller's back handler.
 * When the close variant is requested, it also shows an overflow menu that opens the settings
 * screen. The bar's color follows the system dark theme. The menu's open flag lives in remembered
 * state, so it survives recomposition but starts closed whenever the bar re-enters composition.
 */
package de.pelreza.compose.components.geek

import android.content.Intent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.activity.geek.GeekSettingsActivity
import de.pelreza.compose.theme.blueRegular

@Composable
fun GeekTopAppBar(
        modifier: Modifier = Modifier,
        title: String,
        showCloseIcon: Boolean = false,
        onBack: () -> Boolean
) {

        // Read during composition because a composition local is only available there; the menu
        // item's click lambda later uses this context to start the settings activity.
        val context = LocalContext.current
        // Starts false; writing it recomposes the bar, so the DropdownMenu's expanded flag follows
        // each change.
        var showMenu by remember { mutableStateOf(false) }
        // Dark theme gets the fixed blueRegular color; light theme takes primarySurface from the
        // current MaterialTheme.
        val color =
                if (isSystemInDarkTheme()) blueRegular
                else MaterialTheme.colors.primarySurface

        TopAppBar(
                title = {
                        Text(
                                text = title,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                        )
                },
                modifier = modifier,
                navigationIcon = {
                        IconButton(onClick = { onBack() }) {
                                // Only the icon changes with showCloseIcon; both the arrow and the
                                // close icon call the same onBack.
                                val icon = if (showCloseIcon) Icons.Filled.Close
                                else Icons.Filled.ArrowBack
                                Icon(
                                        imageVector = icon,
                                        contentDescription = null,
                                )
                        }
                },
                actions = {
                        // The settings menu is only offered together with the close icon
                        if (showCloseIcon) {
                                // Toggling rather than setting true lets a second tap on the
                                // overflow button close an open menu.
                                IconButton(onClick = { showMenu = !showMenu }) {
                                        Icon(
                                                imageVector = Icons.Filled.MoreVert,
                                                contentDescription = null
                                        )

                                }

                                // A tap outside or a back press reaches onDismissRequest, which
                                // forces the flag to false instead of toggling it.
                                DropdownMenu(
                                        expanded = showMenu,
                                        onDismissRequest = { showMenu = false }
                                ) {
                                        // The item is only visible while showMenu is true, so this
                                        // toggle always closes the menu before the settings
                                        // activity starts.
                                        DropdownMenuItem(onClick = {
                                                showMenu = !showMenu
                                                context.startActivity(
                                                        Intent(
                                                                context,
                                                                GeekSettingsActivity::class.java
                                                        )
                                                )
                                        }) {
                                                Text(stringResource(R.string.title_settings))
                                        }
                                }
                        }

                },
                backgroundColor = color,
                elevation = 4.dp
        )
}
