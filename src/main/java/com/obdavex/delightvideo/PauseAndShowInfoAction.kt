/*
 * Shows the info overlay, records whether the video state reported playing, then pauses the
 * player, all through state objects passed in by the caller.
 */
package com.obdavex.delightvideo

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

class PauseAndShowInfoAction(private val videoState: VideoState, private val player: SimpleExoPlayer, private val infoOverlayVisible: MutableState<Boolean>, private val wasPlaying: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        infoOverlayVisible.value = true
        // Read before player.pause() is called, so wasPlaying holds the value from before this
        // action paused anything.
        wasPlaying.value = videoState.playing
        player.pause()
    }
}
