/*
 * Restarts playback from the beginning. It seeks to 0 before calling play, so playback starts at 0
 * rather than at the old position. It reports a resume click and then a replay click for playerId.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickReplayButton
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickResumeButton

internal class ReplayFromStart(
    private val player: SimpleExoPlayer,
    private val events: Events,
    private val playerId: String
) : () -> Unit {
    override fun invoke() {
        player.seekTo(0)
        events.clickResumeButton(playerId)
        events.clickReplayButton(playerId)
        player.play()
    }
}
