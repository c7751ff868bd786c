/*
 * Builds a serializable video tracking event from a snapshot of the player's VideoState. The
 * companion's of factory copies fullscreen, playback time, mute, page and content ids and the
 * active ad waterfall step into the payload. It then adds the current time and the process-wide
 * session id. The SerialName annotations shorten the encoded keys to t, s, ts and p.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState
import io.ktor.util.date.getTimeMillis
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingData(
    @SerialName("t")
    var type: String,
    @SerialName("s")
    var sessionId: String,
    @SerialName("ts")
    var timestamp: Long,
    @SerialName("p")
    var payload: VideoTrackingDataPayload,
) {
    companion object {
        // Generated once and shared by every tracking event of this process
        private val sessionId: String = UUID.randomUUID().toString().lowercase()

        /**
         * Content id and both ad fields are null when no content or waterfall step is active.
         */
        fun of(
            type: VideoTrackingType,
            state: VideoState,
        ): VideoTrackingData {
            return VideoTrackingData(
                type = type.internalName,
                sessionId = sessionId,
                timestamp = getTimeMillis(),
                payload = VideoTrackingDataPayload(
                    isFullscreen = state.fullscreen,
                    currentTime = state.currentTime,
                    contentId = state.activeContent?.data?.contentId,
                    isMuted = state.mute,
                    templateId = state.templateId,
                    cmsContentId = state.cmsContentId,
                    pageviewRevenueId = state.pageviewRevenueId,
                    adType = state.currentAdWaterfallStep?.adType,
                    adProvider = state.currentAdWaterfallStep?.requestType,
                )
            )
        }
    }
}
