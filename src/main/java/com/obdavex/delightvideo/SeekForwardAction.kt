/*
 * Jumps 15 seconds ahead of videoState.currentTime, which is treated as seconds and converted to
 * milliseconds.
 */
package com.obdavex.delightvideo

import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

internal class SeekForwardAction(
    private val player: SimpleExoPlayer,
    private val videoState: VideoState
) : () -> Unit {
    override fun invoke() {
        // No bound against the duration is applied here; e.g. currentTime 40 seeks to 55000 ms.
        player.seekTo((videoState.currentTime * 1000 + 15000).toLong())
    }
}
