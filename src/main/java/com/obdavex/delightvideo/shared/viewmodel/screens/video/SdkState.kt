/*
 * Screen state mapping string keys to VideoState entries, empty by default.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.viewmodel.ScreenState

data class SdkState(
    val videoStates: HashMap<String, VideoState> = hashMapOf(),
) : ScreenState
