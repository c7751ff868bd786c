/*
 * sdkState re-reads stateManager on each access; getVideoState returns null for an unknown
 * playerId.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.viewmodel.StateProviders

val StateProviders.sdkState: SdkState get() = stateManager.getState()

fun StateProviders.getVideoState(playerId: String) = sdkState.videoStates[playerId]
