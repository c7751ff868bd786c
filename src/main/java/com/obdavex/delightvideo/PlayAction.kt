/*
 * Reports a resume click for this playerId through events and then starts the player, so the event
 * is sent before playback resumes.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickResumeButton

internal class PlayAction(
    private val events: Events,
    private val playerId: String,
    private val player: SimpleExoPlayer
) : () -> Unit {
    override fun invoke() {
        events.clickResumeButton(playerId)
        player.play()
    }
}
