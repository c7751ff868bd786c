/*
 * Wraps one Ktor HttpClient that decodes JSON with globalJson; each method sends a GET to an
 * endpoint and catches any Exception, so callers get null or nothing instead of an error.
 */
package com.obdavex.delightvideo.shared.datalayer.sources.webservices

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.serialization.kotlinx.json.json

class ApiClient {
    /**
     * Plugins are installed once here, so every request shares the ApiBaseUrl plugin and the same
     * JSON settings.
     */
    val client: HttpClient = HttpClient() {
        install(ApiBaseUrl)
        install(ContentNegotiation) {
            json(globalJson)
        }
    }

    /**
     * These methods are public inline functions, so anything they touch, including client, must
     * stay public.
     */
    suspend inline fun get(endpoint: String) {
        try {
            val response: Unit = client.get(endpoint).body()
        } catch (e: Exception) {

        }
    }

    suspend inline fun <reified T> getResponse(endpoint: String, licenseKey: String): T? {
        try {
            val response: T = client.get(endpoint) {
                headers {
                    // Only this method sends the license key header; the body is then decoded into
                    // the reified T.
                    append("x-dl8-licensekey", licenseKey)
                }
            }.body()
            return response
        } catch (e: Exception) {
            return null
        }
    }

    suspend inline fun <reified T> getResponseWoHeaders(endpoint: String, licenseKey: String): T? {
        try {
            val response: T? = client.get(endpoint).body()
            return response
        } catch (e: Exception) {
            return null
        }
    }
}
