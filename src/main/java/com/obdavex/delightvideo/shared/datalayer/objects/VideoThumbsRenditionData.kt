/*
 * Holds a video thumbnail rendition's state as a kotlinx-serializable record: count, size,
 * progress, status and optional sources.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent when decoding; a missing property without a default makes
 * kotlinx deserialization fail.
 */
@Serializable
data class VideoThumbsRenditionData(
    val completedAt: Instant? = null,
    val src: String? = null,
    val count: Int,
    val type: String,
    val version: Int,
    val duration: Double? = null,
    val srcArray: List<String>? = null,
    val size: Int? = null,
    val width: Int,
    val height: Int,
    val name: String,
    val progress: Double,
    val status: String
)
