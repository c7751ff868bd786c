/*
 * Draws the muted-state drawable in white as a composable lambda, so an instance can fill any slot
 * typed @Composable () -> Unit.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class MutedIcon(
    private val uiScalingFactor: Double
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Size scales from 24 dp, a little larger than the 22 dp seek icons, so a factor of 1.5
        // gives 36 dp.
        Icon(
            painter = painterResource(R.drawable.muted_icon),
            contentDescription = null,
            modifier = Modifier.size((24 * uiScalingFactor).dp),
            tint = Color.White
        )
    }
}
