package com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis

import io.ktor.http.HeadersBuilder

/**
 * The headers of the player's API requests: its licence key.
 */
fun HeadersBuilder.getResponseHeaders(licenseKey: String) {
    append("x-dl8-licensekey", licenseKey)
}
