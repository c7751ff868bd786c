package com.obdavex.delightvideo.shared.datalayer.functions

import com.obdavex.delightvideo.shared.datalayer.Repository
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingData
import com.obdavex.delightvideo.shared.datalayer.sources.webservices.globalJson
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState
import io.ktor.http.URLBuilder

/**
 * Sends one tracking event to the template's tracking endpoint: a GET with the event as JSON in
 * the query parameter "d". Failures are dropped.
 */
suspend fun trackVideoFor(repository: Repository, videoState: VideoState, data: VideoTrackingData) {
    val url = URLBuilder(videoState.templateData.trackingEndpoint).apply {
        parameters.append("d", globalJson.encodeToString(VideoTrackingData.serializer(), data))
    }.buildString()
    repository.webservices.get(url)
}
