/*
 * Serializable record; absent keys decode to an empty crm list or a null displayName.
 */
package com.obdavex.delightvideo.shared.datalayer.objects

import kotlinx.serialization.Serializable

@Serializable
data class VideoPublisherInfo(
    val crm: List<VideoPublisherCrmInfo> = emptyList(),
    val displayName: String? = null,
)
