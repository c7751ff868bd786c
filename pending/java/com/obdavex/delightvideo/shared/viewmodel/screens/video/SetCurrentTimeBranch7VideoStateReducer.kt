/*
 * Returns a copy of the video state with progressUpdated set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetCurrentTimeBranch7VideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            progressUpdated = true,
        )
    }
}
