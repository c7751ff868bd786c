/*
 * Moves the seekbar position by each drag delta and seeks the player to match. The position lives
 * in the shared dragStartOffset state, so each delta builds on the previous position, including
 * one set by a press in DragSeekHandler.
 */
package com.obdavex.delightvideo

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

internal class DragMoveHandler(
    private val player: SimpleExoPlayer,
    private val videoState: VideoState,
    private val dragStartOffset: MutableState<Float>,
    private val seekbarWidth: MutableState<Int>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // The offset is advanced first, then clamped to [0, seekbarWidth], so a drag past either
        // end pins to the start or end; e.g. 590 + 30 on a 600 px bar becomes 600 and seeks to the
        // full duration.
        setDragStartOffset(dragStartOffset, getDragStartOffset(dragStartOffset) + delta)
        setDragStartOffset(
            dragStartOffset,
            getDragStartOffset(dragStartOffset).coerceIn(
                0f,
                getSeekbarWidth(seekbarWidth).toFloat()
            )
        )
        // Map the dragged position on the seekbar to a playback position in milliseconds
        player.seekTo(getDragStartOffset(dragStartOffset).let {
            (videoState.duration * it / getSeekbarWidth(seekbarWidth) * 1000).toLong()
        })
    }
}
