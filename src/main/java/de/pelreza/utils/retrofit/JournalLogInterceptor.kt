/*
 * Logs every completed exchange to Journal: status, method, round-trip time, URL, request body,
 * response body, send time and the request headers except Authorization. The response is passed
 * back to the caller, because its body is only peeked and never consumed.
 */
package de.pelreza.utils.retrofit

import android.util.Log
import de.pelreza.utils.Journal
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.io.Reader

class JournalLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            // The request body is written into an in-memory buffer and decoded as UTF-8.
            val requestBody: String? =
                if (response.request.body != null) {
                    val buffer = Buffer()
                    response.request.body!!.writeTo(buffer)
                    buffer.readUtf8()
                } else null

            val headers = HashMap<String, String>().apply {
                // Authorization is dropped in any letter case; headers[it] gives the last value,
                // so a repeated header name keeps only one entry.
                response.request.headers.names().filterNot { it.equals("Authorization", ignoreCase = true) }.forEach {
                    response.request.headers[it]
                        ?.let { headerValue -> put(it, headerValue) }
                }
            }

            // Duration is received time minus sent time; for example, sent at 1000 and received at
            // 1250 gives 250 ms.
            Journal.logNetworkRequest(
                response.code,
                response.request.method,
                response.receivedResponseAtMillis - response.sentRequestAtMillis,
                response.request.url.toString(),
                requestBody,
                try {
                    // peekBody copies the whole body without consuming it, so the caller can still
                    // read the response.
                    response.peekBody(Long.MAX_VALUE).charStream().readerAsString()
                } catch (e: OutOfMemoryError) {
                    Log.e("F100", "Error while reading response body", e)
                    null
                },
                response.sentRequestAtMillis,
                "Retrofit",
                if (headers.isEmpty()) null else headers
            )

            response
        } catch (e: Exception) {
            responseByException(chain.request(), e)
        }
    }

    /**
     * Reads one character at a time; on OutOfMemoryError or IOException it returns null rather
     * than the partial text.
     */
    private fun Reader.readerAsString(): String? {
        val sb = StringBuilder()
        try {
            var ch = read()
            while (ch != -1) {
                sb.append(ch.toChar())
                ch = read()
            }
        } catch (e: OutOfMemoryError) {
            Log.e("F100", "Error while reading response body", e)
            return null
        } catch (e: IOException) {
            Log.e("F100", "Error while reading response body", e)
            return null
        }

        return sb.toString()
    }
}
