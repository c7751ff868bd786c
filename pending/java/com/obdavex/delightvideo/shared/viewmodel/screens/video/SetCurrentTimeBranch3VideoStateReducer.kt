/*
 * Returns a copy of the video state with timeUpdated set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetCurrentTimeBranch3VideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            timeUpdated = true,
        )
    }
}
