/*
 * Wraps a decoded VideoData in a result field, matching the JSON body that fetchVideoFor decodes.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis

import com.obdavex.delightvideo.shared.datalayer.objects.VideoData
import kotlinx.serialization.Serializable

@Serializable
data class VideoDataResponse(val result: VideoData)
