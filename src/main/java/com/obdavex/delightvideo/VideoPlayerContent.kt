/*
 * Immutable description of one video; only id and videoUrl are required.
 */
package com.obdavex.delightvideo

data class VideoPlayerContent(
    val id: String,
    val videoUrl: String,
    val title: String? = null,
    val adsDisallowed: Boolean? = false,
    val posterUrl: String? = null
)
