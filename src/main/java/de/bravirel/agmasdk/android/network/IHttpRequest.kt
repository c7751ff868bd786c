package de.bravirel.agmasdk.android.network

/**
 * An HTTP request to one URL whose answer goes to the response handler.
 */
interface IHttpRequest {
    fun post(body: String, gzipped: Boolean, responseHandler: (HTTPResponse) -> Unit)
    fun get(responseHandler: (HTTPResponse) -> Unit)
}
