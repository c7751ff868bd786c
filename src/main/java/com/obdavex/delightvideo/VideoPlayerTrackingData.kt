/*
 * Turns a shared-layer VideoTrackingData, whose type is a plain string, into a player-side
 * VideoPlayerTrackingData. It does this by comparing that string with the internalName of each
 * VideoTrackingType entry and picking the VideoPlayerTrackingType of the same name. A string that
 * matches no entry gives a null result instead of an exception, so callers must handle a missing
 * value.
 */
package com.obdavex.delightvideo

import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingType

/**
 * Because type is a var, it can be reassigned after construction, and equals, hashCode and copy
 * all depend on its current value.
 */
data class VideoPlayerTrackingData(var type: VideoPlayerTrackingType) {
    companion object {
        /**
         * The comparisons run top to bottom and the first match wins; for example, a type equal to
         * VideoTrackingType.PAUSE.internalName fails the PLAY and RESUME checks and then yields
         * PAUSE.
         */
        fun of(videoTrackingData: VideoTrackingData): VideoPlayerTrackingData? {
            val type = if (videoTrackingData.type == VideoTrackingType.PLAY.internalName) {
                VideoPlayerTrackingType.PLAY
            } else if (videoTrackingData.type == VideoTrackingType.RESUME.internalName) {
                VideoPlayerTrackingType.RESUME
            } else if (videoTrackingData.type == VideoTrackingType.PAUSE.internalName) {
                VideoPlayerTrackingType.PAUSE
            } else if (videoTrackingData.type == VideoTrackingType.STARTED_AD.internalName) {
                VideoPlayerTrackingType.STARTED_AD
            } else if (videoTrackingData.type == VideoTrackingType.FINISHED_AD.internalName) {
                VideoPlayerTrackingType.FINISHED_AD
            } else if (videoTrackingData.type == VideoTrackingType.MILESTONE_100.internalName) {
                VideoPlayerTrackingType.MILESTONE_100
            } else if (videoTrackingData.type == VideoTrackingType.ERROR_AD.internalName) {
                VideoPlayerTrackingType.ERROR_AD
            } else if (videoTrackingData.type == VideoTrackingType.CLICKED_AD.internalName) {
                VideoPlayerTrackingType.CLICKED_AD
            } else if (videoTrackingData.type == VideoTrackingType.LOADED_AD.internalName) {
                VideoPlayerTrackingType.LOADED_AD
            } else if (videoTrackingData.type == VideoTrackingType.REPLAY.internalName) {
                VideoPlayerTrackingType.REPLAY
            } else if (videoTrackingData.type == VideoTrackingType.STARTED_VIDEO.internalName) {
                VideoPlayerTrackingType.STARTED_VIDEO
            } else if (videoTrackingData.type == VideoTrackingType.ENDED_VIDEO.internalName) {
                VideoPlayerTrackingType.ENDED_VIDEO
            } else if (videoTrackingData.type == VideoTrackingType.ERROR_VIDEO.internalName) {
                VideoPlayerTrackingType.ERROR_VIDEO
            } else {
                null
            }
            // An unmatched type gives a null result rather than a wrapper with no type.
            return if (type != null) {
                VideoPlayerTrackingData(type)
            } else {
                null
            }
        }
    }
}
