/*
 * Player-side tracking event kinds, each matched from a shared tracking-type name.
 */
package com.obdavex.delightvideo

enum class VideoPlayerTrackingType {
    PLAY,
    STARTED_AD, FINISHED_AD, MILESTONE_100, ERROR_AD, CLICKED_AD, LOADED_AD,
    RESUME, PAUSE, REPLAY, STARTED_VIDEO, ENDED_VIDEO, ERROR_VIDEO
}
