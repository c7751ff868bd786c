/*
 * Holds one video poster rendition record for kotlinx.serialization, with completedAt encoded as
 * ISO-8601 text.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Nullable properties default to null and may be absent when decoding; all others are required, so
 * missing any of them fails deserialization.
 */
@Serializable
data class VideoPosterRenditionData(

    @Serializable(InstantIso8601Serializer::class)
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
