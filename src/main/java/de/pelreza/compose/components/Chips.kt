/*
 * Renders tag labels as small rounded-off chips whose colors follow the system light or dark
 * theme. The tag overload decides whether a chip is tappable and, on tap, writes a title and text
 * into three state holders owned by the caller, which can then show a dialog. It passes the final
 * modifier and label to the styled overload, which does all the drawing.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.pelreza.compose.theme.dist025x
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.grey05
import de.pelreza.compose.theme.grey90
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.model.experts.TagLike

/**
 * Shows the tag's name, and makes the chip clickable only when the tag also has a description.
 */
@Composable
fun Chip(
    tag: TagLike,
    dialogOpened: MutableState<Boolean>,
    dialogText: MutableState<String>,
    dialogTitle: MutableState<String>,
) {
    // Both name and description must be non-blank before a click handler is added. A tag with a
    // name but a blank description renders as a plain chip, so a dialog can never open with empty
    // text.
    val modifier = if (!tag.name.isNullOrBlank()) {
        if (!tag.description.isNullOrBlank()) {
            Modifier
                .clickable {
                    dialogOpened.value = true
                    // The elvis fallbacks only satisfy the nullable types; the checks above
                    // already guarantee both values are non-blank.
                    dialogTitle.value = tag.name ?: ""
                    dialogText.value = tag.description ?: ""
                }
        } else {Modifier}
    } else {Modifier}
    // A null name yields an empty, non-clickable chip.
    Chip(
        modifier = modifier,
        message = tag.name ?: ""
    )
}

/**
 * Each color has a light and a dark variant, chosen by the system theme.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    message: String,
    backgroundColor: Color = grey05,
    darkBackgroundColor: Color = grey90,
    textColor: Color = Color.DarkGray,
    darkTextColor: Color = white,
) {
    // The end padding comes before the background, so the gap between neighbouring chips stays
    // uncolored. The Text padding forms the colored margin around the label.
    Box(
        modifier = modifier
            .padding(end = dist05x)
            .background(
                color = if (isSystemInDarkTheme()) {
                    darkBackgroundColor
                } else {
                    backgroundColor
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(all = dist025x),
            color = if (isSystemInDarkTheme()) {
                darkTextColor
            } else {
                textColor
            },
            style = textS
        )
    }
}
