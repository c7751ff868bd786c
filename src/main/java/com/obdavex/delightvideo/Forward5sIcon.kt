/*
 * Draws the forward seek drawable in white as a composable lambda, so an instance can fill any
 * slot typed @Composable () -> Unit.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class Forward5sIcon(
    private val uiScalingFactor: Double
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Size scales from 22 dp, so a factor of 2.0 gives 44 dp; the null contentDescription
        // marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable._5s_forwards_icon),
            contentDescription = null,
            modifier = Modifier.size((22 * uiScalingFactor).dp),
            tint = Color.White
        )
    }
}
