/*
 * Holds one video's metadata, encoded and decoded by kotlinx.serialization. The four @Required
 * keys must appear in the input, while every other field falls back to its default when its key is
 * absent.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class VideoData(
    @Required val contentId: String,
    @Required val adsDisallowed: Boolean? = false,
    @Required val videoRenditions: List<VideoVideoRenditionData>,
    @Required val title: String? = null,
    val shortTitle: String? = null,
    val summary: String? = null,
    val duration: Double? = null,
    val poster: List<VideoPosterData>? = emptyList(),
    val posterType: String? = null,
    val posterCredit: String? = null,
    val thumbsRenditions: List<VideoThumbsRenditionData>? = emptyList(),
    val date: String? = null,
    val publishStartDate: String? = null,
    val modifiedDate: String? = null,
    val vendorSpecificId: String? = null,
    val publisherId: String? = null,
    val userCategory: String? = null,
    val bf_jobId: String? = null,
    val userMetadata: VideoUserMetadataData? = VideoUserMetadataData(),
    val userTags: List<String>? = emptyList(),
    var publisherInfo: VideoPublisherInfo? = VideoPublisherInfo(),
    val url: String? = null,
)
