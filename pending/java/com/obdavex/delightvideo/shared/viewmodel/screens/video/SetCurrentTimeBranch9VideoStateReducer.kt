/*
 * Returns a copy of the video state with durationChanged set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetCurrentTimeBranch9VideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            durationChanged = true,
        )
    }
}
