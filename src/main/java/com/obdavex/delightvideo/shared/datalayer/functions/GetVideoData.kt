package com.obdavex.delightvideo.shared.datalayer.functions

import com.obdavex.delightvideo.shared.datalayer.Repository
import com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis.fetchVideoFor
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoDataInfo

/**
 * The video of this content id, from the runtime cache or else fetched from the media API (the
 * legacy endpoint when the current one has none) and cached. Null when neither has it.
 */
suspend fun getVideoFor(
    repository: Repository,
    contentId: String,
    licenseKey: String?,
    mediaApiEndpoint: String,
    mediaApiLegacyEndpoint: String,
): VideoDataInfo? {
    repository.runtimeCache.videoData[contentId]?.let { return VideoDataInfo(it) }
    val video = (repository.webservices.fetchVideoFor(contentId, licenseKey ?: "", mediaApiEndpoint)
        ?: repository.webservices.fetchVideoFor(contentId, licenseKey ?: "", mediaApiLegacyEndpoint))?.result
        ?: return null
    repository.runtimeCache.videoData[contentId] = video
    return VideoDataInfo(video)
}
