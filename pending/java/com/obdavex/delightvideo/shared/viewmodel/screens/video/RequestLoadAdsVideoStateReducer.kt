/*
 * Returns a copy of the video state with loadAdsRequested set to true.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

internal object RequestLoadAdsVideoStateReducer : (VideoState) -> VideoState {

    override fun invoke(video: VideoState): VideoState {
        return video.copy(
            loadAdsRequested = true,
        )
    }
}
