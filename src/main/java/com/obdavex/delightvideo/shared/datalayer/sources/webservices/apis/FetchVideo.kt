/*
 * Requests one content item from a caller-supplied media endpoint and returns the whole
 * VideoDataResponse envelope, or null if the request or decoding throws.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis

import com.obdavex.delightvideo.shared.datalayer.sources.webservices.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers

suspend fun ApiClient.fetchVideoFor(contentId: String, licenseKey: String, mediaApiEndpoint: String): VideoDataResponse? {

    // No separator is added, so an endpoint E and contentId 42 give E/content/42.
    val urlString = "$mediaApiEndpoint/content/$contentId"
    return try {
        client.get(urlString) {
            headers { getResponseHeaders(licenseKey = licenseKey) }
        }.body<VideoDataResponse>()
    } catch (e: Exception) {
        null
    }
}
