/*
 * Draws a full-width card with a header row and a body column, both driven by one remembered
 * expanded flag. The header row holds a leading spacer, the caller's topContent and an arrow
 * button. Tapping the card or the button flips the flag, and the flag drives the arrow's rotation
 * animation. The card never hides its body itself. The flag's MutableState is handed to content,
 * which decides what to show while collapsed and may also flip the flag itself.
 */
package de.pelreza.compose.components.shared

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.pelreza.R
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.blueRegular

@Composable
internal fun ExpandableCard(
    expanded: Boolean = false,
    topContent: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.(MutableState<Boolean>) -> Unit
) {
    // The expanded argument only seeds the state on first composition; later changes to it are
    // ignored while this card stays in composition.
    val expandedState = remember { mutableStateOf(expanded) }
    // Animates between 0 and 180 degrees, so the down arrow points up while expanded and eases
    // back when collapsed.
    val iconRotationZ by animateFloatAsState(
        targetValue = if (expandedState.value) 180f else 0f, label = "iconRotationZ"
    )

    // Both this click handler and the IconButton toggle the same state, so either gesture expands
    // or collapses the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expandedState.value = !expandedState.value },
        shape = RoundedCornerShape(3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SpacerMD()

                // static part
                topContent()

                // expand/collapse toggle
                IconButton(
                    onClick = { expandedState.value = !expandedState.value },
                ) {
                    // The rotation is applied in graphicsLayer, so only the drawn arrow turns; its
                    // layout size and position stay fixed.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_baseline_keyboard_arrow_down_24
                        ),
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer { rotationZ = iconRotationZ },
                        tint = blueRegular
                    )
                }
            }
            SpacerXXS()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist2x, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Passing the state itself, not a plain Boolean, lets the body read the current
                // flag and also set it.
                content(expandedState)
            }
            SpacerSM()
        }
        SpacerMD()
    }
}
