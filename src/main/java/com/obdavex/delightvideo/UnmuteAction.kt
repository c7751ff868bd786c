/*
 * Restores full volume by setting the player's volume to 1, which undoes MuteAction.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer

internal class UnmuteAction(
    private val player: SimpleExoPlayer
) : () -> Unit {
    override fun invoke() {
        player.volume = 1f
    }
}
