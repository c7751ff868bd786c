package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

/**
 * Custom tracking data of a video.
 */
@Serializable
data class CustomTrackingDataPayload(
    var videoInteraction: String,
    var videoPlayType: String,
    var videoSound: Boolean,
    var videoObdavexId: String,
    var videoVendorSpecificId: String,
    var videoPlayerVersion: String,
    var videoPlayerType: String,
    var videoStatus: String,
    var videoNameVms: String,
    var videoPublishDate: String,
    var videoUpdateDate: String,
    var videoDuration: Double,
    var videoUserTags: List<String>,
    var videoAdsDisallowed: Boolean,
    var videoUserCategory: String,
    var videoPublisherId: String,
    var videoSourceCms: String,
    var videoCredit: String,
    var videoSalesforceVerlagId: String,
    var videoSalesforcePartnerId: String,
    var videoPageSource: String,
    var videoCreatorJobId: String,
    var videoStandardReference: String
)
