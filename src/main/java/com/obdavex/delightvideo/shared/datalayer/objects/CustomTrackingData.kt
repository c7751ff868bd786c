/*
 * Turns a tracking type name and the current video state into the JSON string of a custom tracking
 * event, or null when the type has no custom counterpart.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import com.obdavex.delightvideo.shared.datalayer.sources.webservices.globalJson
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The custom tracking event that the app receives for the tracking types that have a
 * CustomTrackingType of the same name: JSON {"type": its internal name, "payload": CustomTrackingDataPayload}.
 */
object CustomTrackingData {
    /**
     * This value is sent as videoPlayerType in every payload.
     */
    private const val PLAYER_TYPE = "app"

    fun of(type: String, videoState: VideoState): String? {
        // The incoming type is matched against the internal names of the tracking types, so an
        // unknown name gives null.
        val trackingType = VideoTrackingType.entries.firstOrNull { it.internalName == type } ?: return null
        // The custom type is matched by enum constant name, not by internal name. A tracking type
        // without a same-named custom type gives null.
        val customType = CustomTrackingType.entries.firstOrNull { it.name == trackingType.name } ?: return null
        // With no active content, video is null and every video field falls back to an empty
        // string or an empty list.
        val video = videoState.activeContent?.data
        // Using an empty list when crm is absent lets the searches below find nothing instead of
        // failing.
        val crm = video?.publisherInfo?.crm.orEmpty()
        // Fields fall back in chains. For example, the publish date is publishStartDate, else
        // date, else an empty string. Each Salesforce id is the value of the first crm entry whose
        // service contains "verlag" or "partner", ignoring case, so a service named "VerlagID"
        // matches.
        val payload = CustomTrackingDataPayload(
            videoInteraction = customType.internalName,
            videoPlayType = if (videoState.firstPlay) "auto" else "click",
            videoSound = !videoState.mute,
            videoObdavexId = video?.contentId ?: "",
            videoVendorSpecificId = video?.vendorSpecificId ?: "",
            videoPlayerVersion = "",
            videoPlayerType = PLAYER_TYPE,
            videoStatus = if (videoState.playing) "playing" else "paused",
            videoNameVms = video?.title ?: "",
            videoPublishDate = video?.publishStartDate ?: video?.date ?: "",
            videoUpdateDate = video?.modifiedDate ?: "",
            videoDuration = videoState.duration,
            videoUserTags = video?.userTags.orEmpty(),
            videoAdsDisallowed = videoState.adsDisallowed,
            videoUserCategory = video?.userCategory ?: "",
            videoPublisherId = video?.userMetadata?.publisherId ?: video?.publisherId ?: "",
            videoSourceCms = video?.userMetadata?.sourceCms ?: "",
            videoCredit = video?.userMetadata?.credit ?: video?.posterCredit ?: "",
            videoSalesforceVerlagId = crm.firstOrNull { it.service.contains("verlag", ignoreCase = true) }?.value ?: "",
            videoSalesforcePartnerId = crm.firstOrNull { it.service.contains("partner", ignoreCase = true) }?.value ?: "",
            videoPageSource = videoState.cmsContentId ?: "",
            videoCreatorJobId = video?.userMetadata?.videoCreatorJobId ?: video?.bf_jobId ?: "",
            videoStandardReference = video?.url ?: "",
        )
        // The payload is embedded as a nested JSON object encoded with globalJson, not as a quoted
        // string.
        return buildJsonObject {
            put("type", customType.internalName)
            put("payload", globalJson.encodeToJsonElement(CustomTrackingDataPayload.serializer(), payload))
        }.toString()
    }
}
