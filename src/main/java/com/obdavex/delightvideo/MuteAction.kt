/*
 * Silences the player by setting its volume to 0; UnmuteAction sets it back to 1.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer

internal class MuteAction(
    private val player: SimpleExoPlayer
) : () -> Unit {
    override fun invoke() {
        player.volume = 0f
    }
}
