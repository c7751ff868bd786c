/*
 * Wraps the enter-fullscreen request for one fixed player id as a plain () -> Unit, so it fits any
 * no-argument callback slot.
 */
package com.obdavex.delightvideo

import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.screens.video.enterFullscreen

class EnterFullscreenAction(private val events: Events, private val playerId: String) : () -> Unit {
    override fun invoke() {
        events.enterFullscreen(playerId = playerId)
    }
}
