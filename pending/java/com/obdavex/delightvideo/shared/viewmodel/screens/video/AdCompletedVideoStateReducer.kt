/*
 * Returns a copy of the video state with adStarted cleared to false.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object AdCompletedVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            adStarted = false,
        )
    }
}
