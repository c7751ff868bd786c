/*
 * Implements the Auth0 NetworkingClient on top of OkHttp. The constructor builds one client with
 * the given timeouts, optional body logging and optional custom TLS. load turns each
 * RequestOptions into an OkHttp call, runs it through Firebase Performance and wraps the status
 * code, the body stream and the headers in a ServerResponse. GET requests send their String
 * parameters as query parameters, and every other method sends all parameters as a JSON body. The
 * body stream is left unread for the caller.
 */
package de.pelreza.utils.auth0

import com.auth0.android.request.HttpMethod
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class F100Auth0HttpClient(
    connectTimeout: Int,
    readTimeout: Int,
    private val defaultHeaders: Map<String, String>,
    enableLogging: Boolean,
    sslSocketFactory: SSLSocketFactory?,
    trustManager: X509TrustManager?
) : NetworkingClient {

    companion object {
        private val APPLICATION_JSON_UTF8 = "application/json; charset=utf-8".toMediaType()
    }

    private val gson = GsonBuilder().create()
    private val okHttpClient: OkHttpClient

    /**
     * The no-argument form gives 10-second connect and read timeouts, no default headers, no
     * logging and the platform's default TLS.
     */
    constructor(
        connectTimeout: Int = 10,
        readTimeout: Int = 10,
        defaultHeaders: Map<String, String> = emptyMap(),
        enableLogging: Boolean = false
    ) : this(connectTimeout, readTimeout, defaultHeaders, enableLogging, null, null)

    init {
        val builder = OkHttpClient.Builder()

        if (enableLogging) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(loggingInterceptor)
        }
        builder.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        // A connection failure reaches the caller as an IOException instead of being retried
        // silently.
        builder.retryOnConnectionFailure(false)
        // Custom TLS needs both values; if only one is given, the default TLS setup is kept.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }

        okHttpClient = builder.build()
    }

    override fun load(url: String, options: RequestOptions): ServerResponse {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, and execute blocks until
        // the response headers arrive.
        val serverResponse =
            FirebasePerfOkHttpClient.execute(prepareCall(url.toHttpUrl(), options))

        // The body is passed on as an open stream, and the caller reads it and closes it.
        return ServerResponse(
            serverResponse.code, serverResponse.body!!.byteStream(),
            serverResponse.headers.toMultimap()
        )
    }

    private fun prepareCall(url: HttpUrl, options: RequestOptions): Call {
        val requestBuilder = Request.Builder()
        val urlBuilder = url.newBuilder()
        if (options.method is HttpMethod.GET) {
            // Values that are not Strings are dropped, so parameters {a="x", b=1} produce only
            // ?a=x.
            options.parameters
                .filterValues { value -> value is String }
                .map {
                    val key = it.key
                    val value = it.value as String
                    urlBuilder.addQueryParameter(key, value)
                }
            requestBuilder.method(options.method.toString(), null)
        } else {
            // Gson serialises the whole parameter map, nested values included, as the UTF-8 JSON
            // request body.
            val body = gson.toJson(options.parameters).toRequestBody(APPLICATION_JSON_UTF8)
            requestBuilder.method(options.method.toString(), body)

        }

        // In a map plus, entries from options.headers override default headers that have the same
        // name.
        val headers = (defaultHeaders + options.headers).toHeaders()

        val request = requestBuilder.url(urlBuilder.build())
            .headers(headers)
            .build()

        return okHttpClient.newCall(request)
    }
}
