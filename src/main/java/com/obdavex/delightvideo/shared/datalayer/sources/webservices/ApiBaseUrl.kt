package com.obdavex.delightvideo.shared.datalayer.sources.webservices

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url

/**
 * The setting that points the player's web services at another server: the system property
 * "delightvideo.api.base" (e.g. http://127.0.0.1:8080). When it is set, every request keeps its path
 * and query but goes to that scheme, host and port.
 */
const val API_BASE_URL_PROPERTY = "delightvideo.api.base"

val ApiBaseUrl = createClientPlugin("ApiBaseUrl") {
    onRequest { request, _ ->
        val base = System.getProperty(API_BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::Url) ?: return@onRequest
        request.url.protocol = base.protocol
        request.url.host = base.host
        request.url.port = base.port
    }
}
