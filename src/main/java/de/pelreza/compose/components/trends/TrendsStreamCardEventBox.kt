/*
 * Wraps a stream card's content in a Box that watches its position on screen and sends a Tealium
 * "seen" event while the card overlaps a fixed central region. After layout, onGloballyPositioned
 * updates a remembered flag. A change in that flag recomposes this function, which is where the
 * tracking call runs.
 */
package de.pelreza.compose.components.trends

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import de.pelreza.compose.util.dpToPx
import de.pelreza.model.trends.Card
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

@Composable
fun TrendsStreamCardEventBox(card: Card, position: Int, content: @Composable () -> Unit) {
    // Starts as false, so nothing is tracked until a positioning callback finds an overlap.
    val visibleState = remember { mutableStateOf(false) }
    val screenConfiguration = LocalConfiguration.current
    val screenWidth = screenConfiguration.screenWidthDp.dp.dpToPx()
    val screenHeight = screenConfiguration.screenHeightDp.dp.dpToPx()
    // The region spans 40 to 60 percent of the width and 20 to 60 percent of the height. On a 1000
    // by 2000 pixel screen it runs from x 400 to 600 and from y 400 to 1200.
    val minBoundaryScreen = (40 * screenWidth) / 100f
    val maxBoundaryScreen = (60 * screenWidth) / 100f
    val minBoundaryYScreen = (20 * screenHeight) / 100f
    val maxBoundaryYScreen = (60 * screenHeight) / 100f

    Box(modifier = Modifier
        .onGloballyPositioned { coordinates ->
            // The card counts as visible when it overlaps the central region of the screen
            val overlapRect = coordinates.boundsInRoot().intersect(
                Rect(left = minBoundaryScreen, top = minBoundaryYScreen, right = maxBoundaryScreen, bottom = maxBoundaryYScreen)
            )
            // A Box that misses the region gives an intersection with a width or height of zero or
            // less, so both must be strictly positive to count as visible.
            visibleState.value =
                overlapRect.right - overlapRect.left > 0f && overlapRect.bottom - overlapRect.top > 0f
        }
    ) {
        content()
    }
    if (visibleState.value) {
        Log.d("TrendsStreamCard", "============Card designed: ${card.title} ${card.subtitle}")
        // This runs in the composable body, so it executes on every composition while the flag is
        // true. Position 3 with card position 5 is sent as "3:5".
        TealiumDataLayer
            .buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventCategory(TealiumEventCategory.CARD)
            .eventPageElementName(TealiumEventAction.SEEN)
            .position("$position:${card.position}")
            .eventPageElementCreative(card.trackingId)
            .track()
    }

}
