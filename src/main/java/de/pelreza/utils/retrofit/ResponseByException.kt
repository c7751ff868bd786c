/*
 * Builds a synthetic HTTP/1.1 response with code 512, the exception message or an empty message,
 * and a body naming the exception, so interceptors can return failures instead of throwing them.
 */
package de.pelreza.utils.retrofit

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal fun responseByException(request: Request, e: Exception): Response =
        Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(512).message(e.message ?: "")
                .body("F100 custom http client exception {$e}".toResponseBody(null))
                .build()
