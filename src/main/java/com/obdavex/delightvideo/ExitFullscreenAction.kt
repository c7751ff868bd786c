/*
 * Same pattern for leaving fullscreen: each invocation calls exitFullscreen on the held Events
 * with the stored player id.
 */
package com.obdavex.delightvideo

import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.screens.video.exitFullscreen

class ExitFullscreenAction(private val events: Events, private val playerId: String) : () -> Unit {
    override fun invoke() {
        events.exitFullscreen(playerId = playerId)
    }
}
