/*
 * Renders an expandable floating action button menu. A main button flips a local open flag. That
 * flag fades a column of labelled item rows in above the button and rotates the main icon by 45
 * degrees. Each row has a text chip and a small button, and both report the same item through
 * onItemSelected and then toggle the flag. The flag is held only inside this composable.
 */
package de.pelreza.compose.components.watchlist

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.compose.theme.BlueRegular
import de.pelreza.compose.theme.Dist1x
import de.pelreza.compose.theme.Dist2x
import de.pelreza.compose.theme.TextXSBold
import de.pelreza.compose.theme.White

@Composable
fun FabMenu(
    items: List<FabMenuItem>,
    @DrawableRes menuIcon: Int,
    onItemSelected: (FabMenuItem) -> Unit
) {
    // Single state read by the visibility block, the rotation and every click handler; remember
    // keeps it across recompositions but not across configuration changes.
    var isOpen by remember { mutableStateOf(false) }

    // Opening animates from 0f to 45f and closing animates back to 0f; the value is applied at the
    // main button through graphicsLayer.
    val rotation by animateFloatAsState(targetValue = if (isOpen) 45f else 0f, label = "")

    // End alignment lines the rows up with the main button's right edge, and the animated block
    // comes first so the rows sit above it.
    Column(verticalArrangement = Arrangement.spacedBy(Dist2x), horizontalAlignment = Alignment.End) {
        AnimatedVisibility(visible = isOpen, enter = fadeIn(), exit = fadeOut()) {
            Column(verticalArrangement = Arrangement.spacedBy(Dist2x), horizontalAlignment = Alignment.End) {
                // Rows follow list order from top to bottom; with an empty list, only the main
                // button and its rotation remain.
                items.forEach { item ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dist2x),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .background(BlueRegular, RoundedCornerShape(8.dp))
                                .padding(Dist1x)
                                .clickable {
                                    onItemSelected(item)
                                    // Rows are shown while isOpen is true, so this toggle closes
                                    // the menu after reporting the item.
                                    isOpen = !isOpen
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = item.text),
                                style = TextXSBold,
                                color = White
                            )
                        }
                        // Repeats the chip's two steps so that tapping either target has the same
                        // effect.
                        FloatingActionButton(onClick = {
                            onItemSelected(item)
                            isOpen = !isOpen
                        }) {
                            Icon(painter = painterResource(id = item.icon), contentDescription = "")
                        }
                    }
                }
            }
        }

        FloatingActionButton(onClick = { isOpen = !isOpen }, Modifier.graphicsLayer(rotationZ = rotation)) {
            Icon(painter = painterResource(id = menuIcon), contentDescription = "")
        }
    }
}
