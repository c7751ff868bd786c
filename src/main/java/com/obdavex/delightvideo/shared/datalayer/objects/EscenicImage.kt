/*
 * Serializable image record; every field, including the integer width and height, is required when
 * decoded.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class EscenicImage(
    val url: String,
    val width: Int,
    val height: Int,
    val filename: String,
    val id: String
)
