/*
 * Draws the volume drawable as a white icon, 24 dp scaled by uiScalingFactor, rendered by invoking
 * the instance inside composition.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class VolumeIcon(private val uiScalingFactor: Double) {
    @Composable
    operator fun invoke() {
        // A factor of 2.0 yields a 48 dp icon; the white tint replaces the drawable's own colours.
        Icon(
            painter = painterResource(R.drawable.volume_icon),
            contentDescription = null,
            modifier = Modifier.size((24 * uiScalingFactor).dp),
            tint = Color.White
        )
    }
}
