/*
 * Pairs each video tracking event (a play, a player impression or one of five milestones) with the
 * fixed string name carried in internalName.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

enum class CustomTrackingType(val internalName: String) {
    PLAY("obdavex.video.play"),
    MILESTONE_5("obdavex.video.ms5"),
    MILESTONE_25("obdavex.video.ms25"),
    MILESTONE_50("obdavex.video.ms50"),
    MILESTONE_75("obdavex.video.ms75"),
    MILESTONE_100("obdavex.video.ms100"),
    IMPRESSION("obdavex.video.playerimpression")
}
