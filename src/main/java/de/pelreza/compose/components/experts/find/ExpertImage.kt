/*
 * Draws an expert's picture as a circular image loaded by Coil, or a circle with the title's first
 * letter when the URL is empty, plus a full-screen dialog that can be pinch-zoomed. ExpertImage
 * takes an optional click callback that only the image branch uses. FullScreenExpertImage keeps
 * its zoom factor in remembered state and calls onDismissRequest once pinching shrinks the image
 * below half size.
 */
package de.pelreza.compose.components.experts.find

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.compose.AsyncImage

import de.pelreza.compose.theme.grey05
import de.pelreza.compose.theme.grey50
import de.pelreza.compose.theme.grey90
import de.pelreza.compose.theme.headlineS

import java.util.Locale

@Composable
fun ExpertImage(
    imageUrl: String,
    title: String,
    size: Dp,
    onClick: (() -> Unit)? = null
) {
    // Only an empty string selects the placeholder; a whitespace-only URL still goes to
    // AsyncImage.
    if (imageUrl.isEmpty()) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(if (isSystemInDarkTheme()) grey90 else grey05),
            contentAlignment = Alignment.Center
        ) {
            // For a title "anna" this shows "A"; an empty title gives an empty circle.
            // Upper-casing uses the device's default locale.
            Text(
                text = title.take(1).uppercase(Locale.getDefault()),
                color = if (isSystemInDarkTheme()) grey50 else Color.DarkGray,
                style = headlineS
            )
        }
    } else {
        // clickable is added after clip so its touch area and indication stay inside the circle,
        // and only when onClick is non-null. Without a callback the image has no click handling at
        // all. The placeholder branch is never clickable.
        val modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .let { modifier ->
                onClick?.let { modifier.clickable { onClick() } } ?: modifier
            }
        // Crop scales the image to fill the whole circle and cuts off what overflows.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Expert Logo",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun FullScreenExpertImage(
    imageUrl: String,
    onDismissRequest: () -> Unit
) {
    // Back press or a tap outside calls onDismissRequest; the dialog stays visible until the
    // caller stops composing this function.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Remembered inside the dialog content, so every newly shown dialog starts at scale 1.
        var scale by remember { mutableFloatStateOf(1f) }
        val minScale = 0.5f
        val modifier = Modifier.fillMaxSize()
        // pointerInput(Unit) starts the gesture loop once; it reads scale through the delegate, so
        // it always sees the latest value. Pan and rotation are ignored, and enlarging has no
        // upper bound.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Expert Logo",
            modifier = modifier.pointerInput(Unit) {
                // Pinch to zoom; shrinking the image below minScale closes the dialog
                detectTransformGestures { _, _, zoom, _ ->
                    scale *= zoom
                    // Zoom steps multiply: four pinch events of 0.8 give 0.8, 0.64, 0.512, then
                    // 0.4096, and only the fourth is below 0.5.
                    if (scale < minScale) {
                        // Further gesture events while the scale stays below minScale call this
                        // again until the caller removes the dialog.
                        onDismissRequest()
                    }
                }
            }.graphicsLayer(scaleX = scale, scaleY = scale)
        )
    }
}
