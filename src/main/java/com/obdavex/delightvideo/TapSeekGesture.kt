/*
 * Installs a tap detector whose press callback is a DragSeekHandler sharing this player, video
 * state, offset and width state. Touching the seekbar therefore seeks as soon as it is pressed,
 * not on release. The stored offset then lets a later drag continue from that point.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState

internal class TapSeekGesture(
    private val player: SimpleExoPlayer,
    private val videoState: VideoState,
    private val dragStartOffset: MutableState<Float>,
    private val seekbarWidth: MutableState<Int>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures suspends while the pointer input block is active and handles each
        // press in turn with the same handler instance.
        scope.detectTapGestures(
            onPress = DragSeekHandler(
                player,
                videoState,
                dragStartOffset,
                seekbarWidth
            )
        )
    }
}
