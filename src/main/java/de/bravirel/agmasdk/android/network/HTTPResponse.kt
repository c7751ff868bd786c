/*
 * Mutable result of one HTTP call: success flag, body, headers and failure category.
 */
package de.bravirel.agmasdk.android.network

data class HTTPResponse(
    var succeeded: Boolean = false,
    var responseBody: String? = null,
    var headers: Map<String, List<String>>? = null,
    var error: HttpError? = null,
)
