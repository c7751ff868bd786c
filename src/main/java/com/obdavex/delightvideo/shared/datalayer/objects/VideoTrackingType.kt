/*
 * Lists the kinds of video tracking events, each paired with the string written into a tracking
 * event's type field.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

/**
 * VideoTrackingData.of stores internalName, so renaming a constant leaves the output unchanged,
 * while editing a string changes the emitted type value.
 */
enum class VideoTrackingType(
    val internalName: String,
) {
    IMPRESSION("i_impression"),
    EMBED_VISIBLE("i_embed_visible"),
    FIRST_PLAY("i_first_play"),
    PLAY("i_play"),
    MUTED_PLAY("i_muted_play"),
    AD_SLOT("i_ad_slot"),
    REQUEST_AD("i_request_ad"),
    LOADED_AD("i_loaded_ad"),
    STARTED_AD("i_started_ad"),
    FINISHED_AD("i_finished_ad"),
    CLICKED_AD("i_clicked_ad"),
    SKIPPED_AD("i_skipped_ad"),
    ERROR_AD("i_error_ad"),
    MILESTONE_5("i_ms_5"),
    MILESTONE_25("i_ms_25"),
    MILESTONE_50("i_ms_50"),
    MILESTONE_75("i_ms_75"),
    MILESTONE_100("i_ms_100"),
    PAUSE("i_pause"),
    RESUME("i_resume"),
    REPLAY("i_replay"),
    STARTED_VIDEO("i_started_video"),
    ENDED_VIDEO("i_ended_video"),
    ERROR_VIDEO("i_error_video"),
}
