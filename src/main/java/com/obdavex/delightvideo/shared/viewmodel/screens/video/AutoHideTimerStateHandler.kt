package com.obdavex.delightvideo.shared.viewmodel.screens.video

/**
 * Typed as a function from SdkState to Unit, so callers get no new state back.
 */
internal object AutoHideTimerStateHandler : (SdkState) -> Unit {

    override fun invoke(state: SdkState) {
        // Leaves the SDK state unchanged.
    }
}
