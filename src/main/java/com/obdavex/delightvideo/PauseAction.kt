/*
 * Reports a pause click for this playerId through events and then pauses the player, so the event
 * is sent before the player state changes.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickPauseButton

internal class PauseAction(
    private val events: Events,
    private val playerId: String,
    private val player: SimpleExoPlayer
) : () -> Unit {
    override fun invoke() {
        events.clickPauseButton(playerId)
        player.pause()
    }
}
