/*
 * Downloads one template's data over the ApiClient's HTTP client and decodes the body into
 * TemplateData, returning null whenever the request or decoding throws.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.webservices.apis

import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.sources.webservices.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers

suspend fun ApiClient.fetchTemplateFor(templateId: String, licenseKey: String): TemplateData? {

    // The license key and the template id both become path segments, so one template id yields a
    // different URL for each license key.
    val urlString = "https://players.vendor.example/t/$licenseKey/$templateId"
    return try {
        client.get(urlString) {
            headers { getResponseHeaders(licenseKey = licenseKey) }
        }.body<TemplateData>()
    } catch (e: Exception) {
        null
    }
}
