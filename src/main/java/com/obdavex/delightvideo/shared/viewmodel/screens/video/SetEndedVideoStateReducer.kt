/*
 * Returns a copy of the video state with ended set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetEndedVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            ended = true,
        )
    }
}
