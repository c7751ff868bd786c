/*
 * Draws the enter-fullscreen drawable as a white Material icon, sized by the scaling factor given
 * at construction. The instance is called like a function from composable code, so one object can
 * be created once and emitted wherever the control is shown.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Drawn at 22 dp rather than 24 dp, times uiScalingFactor, so 2.0 gives 44 dp; decorative, no
 * description.
 */
class EnterFullscreenIcon(private val uiScalingFactor: Double) {
    @Composable
    operator fun invoke() {
        // The white tint replaces the drawable's own colours, so the icon stays white on any
        // player background.
        Icon(
            painter = painterResource(R.drawable.enter_fullscreen_icon),
            contentDescription = null,
            modifier = Modifier.size((22 * uiScalingFactor).dp),
            tint = Color.White
        )
    }
}
