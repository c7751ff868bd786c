/*
 * Returns a copy of the video state with uiVisible set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object ShowUiVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            uiVisible = true,
        )
    }
}
