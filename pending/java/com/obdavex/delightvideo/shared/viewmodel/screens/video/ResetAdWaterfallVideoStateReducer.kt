/*
 * Returns a copy of the video state whose adWaterfallStep is cleared to null.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object ResetAdWaterfallVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        video.getNextWaterfallStep()
        return video.copy(
            adWaterfallStep = null,
        )
    }
}
