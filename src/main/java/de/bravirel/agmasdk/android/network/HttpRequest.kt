/*
 * Sends GET or POST requests to one fixed URL in a background coroutine and passes the outcome to
 * a callback. post and get call makeHttpRequest inside launchIO, then hand the filled HTTPResponse
 * to the handler from a second coroutine. makeHttpRequest opens the connection through
 * createConnection and sets timeouts. It then writes the body, gzip-compressed if requested, reads
 * the whole response, and records the headers and the success flag. Caught exceptions never reach
 * the caller; they become an HttpError on the response.
 */
package de.bravirel.agmasdk.android.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import de.bravirel.agmasdk.android.CoroutineManager
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPOutputStream

class HttpRequest(
    private val url: String,
    private val coroutineManager: CoroutineManager,
    private val userAgent: String?
) : IHttpRequest {
    enum class HttpMethod(val value: String) {
        GET("GET"),
        POST("POST");
    }

    /**
     * The handler is not called inside the IO block but from a separate coroutine started after
     * the request has finished.
     */
    override fun post(body: String, gzipped: Boolean, responseHandler: (HTTPResponse) -> Unit)  {
        coroutineManager.launchIO {
            val response = makeHttpRequest(body, HttpMethod.POST, gzipped)
            coroutineManager.launch {
                responseHandler(response)
            }
        }
    }

    override fun get(responseHandler: (HTTPResponse) -> Unit) {
        coroutineManager.launchIO {
            val response = makeHttpRequest(null, HttpMethod.GET, false)
            coroutineManager.launch {
                responseHandler(response)
            }
        }
    }

    companion object {
        @Throws(IOException::class)
        fun gzipped(input: ByteArray): ByteArray {
            val byteStream = ByteArrayOutputStream()
            // use closes the GZIP stream, which writes the gzip trailer, so byteStream holds
            // complete compressed data only after this line.
            GZIPOutputStream(byteStream).use { it.write(input); it.flush() }
            return byteStream.toByteArray()
        }
    }

    @Throws(IOException::class)
    private fun createConnection(
        url: URL,
        httpMethod: HttpMethod,
        gzipped: Boolean,
    ): HttpURLConnection {
        val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

        // Only POST enables output, since only POST writes a body.
        urlConnection.doOutput = httpMethod == HttpMethod.POST
        urlConnection.doInput = true
        urlConnection.useCaches = false
        urlConnection.requestMethod = httpMethod.value

        if (gzipped) {
            urlConnection.setRequestProperty("Content-Encoding", "gzip")
        }

        urlConnection.setRequestProperty("x-agma-version", "android-1.2.4")
        if (httpMethod == HttpMethod.POST) {
            urlConnection.setRequestProperty("content-type", "application/json")
        }

        if (userAgent != null) {
            urlConnection.setRequestProperty("user-agent", userAgent)
        }
        return urlConnection
    }

    private fun setConnectionParams(connection: HttpURLConnection) {
        // Both limits are in milliseconds, so 30 seconds to connect and 30 seconds per read wait.
        connection.connectTimeout = 30000
        connection.readTimeout = 30000
    }

    private fun makeHttpRequest(body: String?, httpMethod: HttpMethod, gzipped: Boolean) = HTTPResponse().apply {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(this@HttpRequest.url)
            // This early exit leaves error null, so callers see succeeded false with no failure
            // category.
            if (url.host == null) {
                succeeded = false
                return@apply
            }

            connection = createConnection(url, httpMethod, gzipped)
            setConnectionParams(connection)
            connection.connect()

            if (httpMethod == HttpMethod.POST && body != null) {
                val os = connection.outputStream
                if (gzipped) {
                    os.write(Companion.gzipped(body.toByteArray()))
                } else {
                    os.write(body.toByteArray())
                }
                os.close()
            }

            val sb = StringBuilder()
            // HttpURLConnection throws an IOException here for error statuses such as 404 or 500,
            // so those replies end as TRANSPORT_ERROR with no body.
            val input = connection.inputStream
            // forEachLine strips line breaks, so a body "a\nb" is stored as "ab".
            input.bufferedReader().use { it.forEachLine { line -> sb.append(line) } }
            responseBody = sb.toString()

            this.headers = connection.headerFields
            // Only status 200 counts as success; a 201 reply still fills responseBody but leaves
            // succeeded false.
            succeeded = connection.responseCode == 200
        } catch(e: MalformedURLException) {
            succeeded = false
            this.error = HttpError.URI_SYNTAX_ERROR
        } catch (e: IOException) {
            succeeded = false
            this.error = HttpError.TRANSPORT_ERROR
        } catch (e: Exception) {
            succeeded = false
            this.error = HttpError.UNKNOWN_ERROR
            e.printStackTrace()
        } finally {
            // Runs after success and after each caught exception; connection is still null if the
            // failure happens before createConnection returns.
            connection?.disconnect()
        }
    }
}
