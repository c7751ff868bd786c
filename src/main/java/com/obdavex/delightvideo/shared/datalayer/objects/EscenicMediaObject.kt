/*
 * Holds one media item's ad flag, duration, id, video URL and nested image, serializable with
 * kotlinx.serialization.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class EscenicMediaObject(
    val ads_allowed: Boolean,
    val duration_s: Double,
    val id: String,
    val video_sd_url: String,
    val image:EscenicImage,
)
