/*
 * Jumps 15 seconds back from videoState.currentTime, which is treated as seconds and converted to
 * milliseconds.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

internal class SeekBackAction(
    private val player: SimpleExoPlayer,
    private val videoState: VideoState
) : () -> Unit {
    override fun invoke() {
        // The result is not clamped here, so at currentTime 10 the value passed to seekTo is
        // -5000.
        player.seekTo((videoState.currentTime * 1000 - 15000).toLong())
    }
}
