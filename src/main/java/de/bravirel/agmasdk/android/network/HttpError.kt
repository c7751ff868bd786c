/*
 * Failure categories stored in HTTPResponse.error when a request fails.
 */
package de.bravirel.agmasdk.android.network

enum class HttpError {
    CONNECTION_FAILURE,
    URI_SYNTAX_ERROR,
    NO_HTTP_RESPONSE,
    HTTP_PROTOCOL_ERROR,
    TRANSPORT_ERROR,
    UNKNOWN_ERROR,
}
