/*
 * Returns a copy of the video state with timeSynced set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetCurrentTimeBranch5VideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            timeSynced = true,
        )
    }
}
