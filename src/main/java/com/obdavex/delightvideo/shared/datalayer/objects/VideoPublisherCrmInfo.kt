/*
 * Serializable pair of a service string and its value, listed inside VideoPublisherInfo.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class VideoPublisherCrmInfo(
    val service: String,
    val value: String,
)
