/*
 * Returns a copy whose adWaterfallStep is the value getNextWaterfallStep computes from the input
 * state.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object SetNextAdWaterfallStepVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            adWaterfallStep = video.getNextWaterfallStep(),
        )
    }
}
