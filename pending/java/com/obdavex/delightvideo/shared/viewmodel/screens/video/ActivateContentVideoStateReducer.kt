/*
 * Returns a copy of the video state with contentActive set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object ActivateContentVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            contentActive = true,
        )
    }
}
