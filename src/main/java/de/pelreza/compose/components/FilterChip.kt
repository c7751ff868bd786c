/*
 * Builds filter chips and a horizontally scrolling row to hold them. rememberFilterChipState keeps
 * one FilterChipState per call site. FilterChip reads that state's selected flag to pick its
 * border, colors, trailing icon and label color. By default, a click toggles the flag and then
 * reports the value and the new flag to onSelectedChange.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip as MaterialFilterChip
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.DistSM
import de.pelreza.compose.theme.Grey40
import de.pelreza.compose.theme.Grey80
import de.pelreza.compose.theme.TextS
import de.pelreza.compose.theme.White

@Composable
fun rememberFilterChipState(
    value: FilterChipState.Value,
    unselectedValue: FilterChipState.Value = value,
    startSelected: Boolean = false
): FilterChipState {
    // remember has no keys, so the state is created once. Later changes to value, unselectedValue
    // or startSelected are ignored while this call stays in composition.
    return remember { FilterChipState(value, unselectedValue, startSelected) }
}

@Composable
fun ScrollableChipsRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The scroll is chained onto the caller's modifier, so chips wider than the row stay
    // reachable. DistSM spacing goes only between chips.
    Row(
        modifier = modifier.horizontalScroll(state = rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(DistSM),
        verticalAlignment = Alignment.Top,
        content = content
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChip(
    state: FilterChipState,
    showUnselectedIcon: Boolean = false,
    onSelectedChange: ((FilterChipState.Value, Boolean) -> Unit)? = null,
    onClick: () -> Unit = {
        state.selected = !state.selected
        onSelectedChange?.invoke(state.value, state.selected)
    }
) {
    // The default onClick flips selected before calling onSelectedChange, so the callback gets the
    // new flag: tapping an unselected chip reports true.
    MaterialFilterChip(
        selected = state.selected,
        onClick = onClick,
        border = if (isSystemInDarkTheme() && !state.selected) BorderStroke(
            1.dp,
            Grey40
        ) else null,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = if (isSystemInDarkTheme()) {
                Grey80
            } else {
                Color.White
            },
            selectedBackgroundColor = BlueRegular,
            selectedContentColor = White,
        ),
        trailingIcon = when {
            state.selected -> {
                { Icon(imageVector = Icons.Default.Done, contentDescription = "") }
            }
            // This branch is reached only for unselected chips, and the Close icon shows only if
            // the caller set showUnselectedIcon. Otherwise there is no trailing icon.
            !state.selected && showUnselectedIcon -> {
                { Icon(imageVector = Icons.Default.Close, contentDescription = "") }
            }
            else -> {
                null
            }
        }
    )
    {
        val name = state.value.name
        // Names longer than 30 characters are cut to 30 and followed by an ellipsis, so a
        // 35-character name shows as 31 characters.
        Text(
            text = if (name.length > 30) name.take(30) + "\u2026" else name,
            color = if (state.selected) White else Grey40,
            style = TextS
        )
    }
}
