/*
 * Fills all available space with opaque black and shows a thin white spinner as a loading
 * placeholder, with no parameters or state of its own.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun VideoLoadingView() {
    // Alpha 1 keeps the black fully opaque, hiding whatever sits behind; the clip comes after the
    // background, so it limits the content, not the painted backdrop.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.Black.copy(alpha = 1.toFloat()))
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // A 1 dp stroke at default size; TopStart alignment puts it in the corner rather than the
        // centre.
        CircularProgressIndicator(
            color = Color.White,
            strokeWidth = (1).dp
        )
    }
}
