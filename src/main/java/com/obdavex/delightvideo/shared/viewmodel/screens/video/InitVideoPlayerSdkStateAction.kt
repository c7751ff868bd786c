package com.obdavex.delightvideo.shared.viewmodel.screens.video

/**
 * Like AutoHideTimerStateHandler, consumes SdkState and returns no new state.
 */
internal object InitVideoPlayerSdkStateAction : (SdkState) -> Unit {

    override fun invoke(state: SdkState) {
        // Leaves the SDK state unchanged.
    }
}
