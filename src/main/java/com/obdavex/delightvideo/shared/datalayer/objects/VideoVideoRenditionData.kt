/*
 * Describes one video rendition for kotlinx serialization; src, type, name and status are
 * required, while numeric fields default to zero when absent.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class VideoVideoRenditionData(
    val src: String,
    val type: String,
    val version: Int = 0,
    val duration: Double = 0.0,
    val size: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val name: String,
    val status: String
)
