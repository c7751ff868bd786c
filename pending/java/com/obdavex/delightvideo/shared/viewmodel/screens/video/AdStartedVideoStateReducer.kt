/*
 * Returns a copy of the video state with adStarted set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object AdStartedVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            adStarted = true,
        )
    }
}
