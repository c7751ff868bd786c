/*
 * Returns a copy of the video state with uiVisible set to false.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object HideUiVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            uiVisible = false,
        )
    }
}
