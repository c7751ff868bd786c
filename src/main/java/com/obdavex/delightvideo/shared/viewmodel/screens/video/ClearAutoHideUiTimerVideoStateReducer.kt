/*
 * Returns a copy of the video state with autoHideUiTimer cleared to null.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object ClearAutoHideUiTimerVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            autoHideUiTimer = null,
        )
    }
}
