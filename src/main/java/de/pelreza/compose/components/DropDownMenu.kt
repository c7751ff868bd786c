/*
 * Two Material dropdown menus for picking one value from a list of enum constants. Each keeps a
 * remembered `expanded` flag that its trigger sets to true, and that a dismissal or an item click
 * clears. An item click then passes that item to `onItemSelected`. The text variant also remembers
 * the chosen index so its label shows the current choice. The icon variant stores no selection and
 * can recolor each entry.
 */
package de.pelreza.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.Dist05x
import de.pelreza.compose.theme.TextXS

/**
 * Label and menu entries both come from `textForItem`, which defaults to the enum constant's name.
 */
@Composable
fun <T : Enum<T>> TextDropDownMenu(
    modifier: Modifier = Modifier,
    items: List<T>,
    textForItem: @Composable (T) -> String = { it.name },
    initialIndex: Int = 0,
    notifyInitial: Boolean = false,
    onItemSelected: (T) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // `remember` reads `initialIndex` only on the first composition, so later changes to that
    // argument are ignored.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }

    // Reports the initial item once, on first composition, when requested
    if (notifyInitial)
        // Keyed on `Unit`, the effect runs once per entry into composition. Unlike the label
        // below, it indexes directly, so `initialIndex` must lie within `items` here.
        LaunchedEffect(Unit) { onItemSelected(items[initialIndex]) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // `getOrNull` turns an out-of-range index into an empty label: with three items and
        // `initialIndex` 5, the text shows "".
        val selectedText = items.getOrNull(selectedIndex)?.let { textForItem(it) }.orEmpty()

        Text(
            text = selectedText,
            modifier = Modifier
                .clickable { expanded = true }
                .padding(Dist05x),
            color = BlueRegular,
            style = TextXS
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        selectedIndex = index
                        onItemSelected(items[index])
                    }
                ) {
                    Text(textForItem(item))
                }
            }
        }
    }
}

/**
 * Reports each clicked item without remembering it, so repeated picks of the same item notify
 * again.
 */
@Composable
fun <T : Enum<T>> IconButtonDropDownMenu(
    modifier: Modifier = Modifier,
    items: List<T>,
    textForItem: @Composable (T) -> String = { it.name },
    textColorForItem: @Composable (T) -> Color? = { null },
    onItemSelected: (T) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(onClick = { expanded = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        onItemSelected(items[index])
                    }
                ) {
                    val color = textColorForItem(item)
                    // A null color keeps `Text`'s default color rather than overriding it.
                    if (color == null)
                        Text(text = textForItem(item))
                    else
                        Text(text = textForItem(item), color = color)
                }
            }
        }
    }
}
