/*
 * Shows a full-size placeholder for a video that cannot be played: a dark diagonal gradient with a
 * white info icon and a two-line message centred on it.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun VideoErrorView() {
    // Offset.Infinite as the end point makes the gradient span the whole drawn area diagonally,
    // from top-left to bottom-right.
    val brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF262626),
            Color(0xFF464646)
        ),
        start = Offset.Zero,
        end = Offset.Infinite,
        tileMode = TileMode.Clamp
    )

    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(brush),
        contentAlignment = Alignment.Center
    ) {
        // Top alignment lines up the icon's top edge with the first text line.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The size is 28 × 1.3 = 36.4 dp, and the end padding of 3.9 dp sits inside it, so the
            // icon is drawn 32.5 dp wide. A null description keeps screen readers off the icon.
            Icon(
                painter = painterResource(R.drawable.info_icon),
                contentDescription = null,
                modifier = Modifier.size((28 * 1.3).dp).padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = (3 * 1.3).dp,
                    bottom = 0.dp
                ),
                tint = Color.White
            )
            // The explicit line break fixes the wrap point, and the font size is 10 × 1.3 = 13 sp.
            Text(
                text = "Dieses Video ist nicht\nmehr verf\u00fcgbar",
                color = Color.White,
                fontSize = (10 * 1.3).sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
