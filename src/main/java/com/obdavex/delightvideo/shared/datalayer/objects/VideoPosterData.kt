/*
 * Holds one video poster's metadata as a serializable data class; fields have no defaults, so
 * decoding requires all eight.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class VideoPosterData(
    val src: String,
    val width: Int,
    val height: Int,
    val name: String,
    val format: String,
    val type: String,
    val version: Int,
    val status: String,
)
