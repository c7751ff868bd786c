/*
 * Seeks the player to the point pressed on the seekbar and stores that x as dragStartOffset, so a
 * DragMoveHandler given the same state continues from where the finger landed.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

internal class DragSeekHandler(
    private val player: SimpleExoPlayer,
    private val videoState: VideoState,
    private val dragStartOffset: MutableState<Float>,
    private val seekbarWidth: MutableState<Int>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // Unlike the drag path, this x is not clamped; e.g. a press at x 150 on a 600 px bar of a
        // 120 s video seeks to 120 * 150 / 600 * 1000 = 30000 ms.
        setDragStartOffset(dragStartOffset, offset.x)
        // Map the pressed position on the seekbar to a playback position in milliseconds
        player.seekTo(getDragStartOffset(dragStartOffset).let {
            (videoState.duration * it / getSeekbarWidth(seekbarWidth) * 1000).toLong()
        })
    }
}
