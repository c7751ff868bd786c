package de.pelreza.utils.auth0

import com.auth0.android.request.DefaultClient
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.pelreza.R
import de.pelreza.utils.Journal
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.firebase.CrashlyticsLogs
import java.io.ByteArrayInputStream

/**
 * Networking client that logs each Auth0 request and response, then returns a response whose body
 * can still be read.
 */
class Auth0DefaultClientWrapper : NetworkingClient {

    /**
     * This flag is read once per wrapper instance, so later remote config changes apply only to
     * new instances.
     */
    private val auth0HttpLogsEnabled = RemoteConfig.getBoolean(R.string.remote_config_auth0_http_logs_enabled)

    /**
     * Being lazy, this reads the remote flag on the first request rather than at construction.
     */
    private val httpClient: NetworkingClient by lazy {
        if (RemoteConfig.getBoolean(R.string.remote_config_auth0_custom_http_client_enabled)) {
            F100Auth0HttpClient()
        } else {
            DefaultClient()
        }
    }

    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    override fun load(url: String, options: RequestOptions): ServerResponse {
        if (auth0HttpLogsEnabled) {
            val message = "request ${options.method} $url, headers: ${options.headers}, params: ${options.parameters}"
            Auth0Logs.log(message)
            CrashlyticsLogs.log(message)
        }
        // The whole body is then held in memory, and an empty body gives an empty string.
        val serverResponse = httpClient.load(url, options)
        // Read the real input stream completely into memory, so the body can be logged below
        // and still be handed on to the caller.
        val bodyBytes = serverResponse.body.use { it.readBytes() }
        // The text is decoded as UTF-8 for logging only. The caller gets the raw bytes.
        val body = ByteArrayInputStream(bodyBytes).bufferedReader().use { it.readText() }
        if (auth0HttpLogsEnabled) {
            val message =
                "response ${options.method} $url, status code: ${serverResponse.statusCode}, headers: ${serverResponse.headers}, body: $body"
            Auth0Logs.log(message)
            CrashlyticsLogs.log(message)
        }
        /*
        NOTE: Be aware of the following:
        The `readBytes()` call has consumed all data from `serverResponse.body`, leaving that
        stream at its end. Subsequent attempts to read from it will not return any data.

        For this reason, a new `ByteArrayInputStream` over the read bytes is used to populate
        the new `ServerResponse` instance that is returned by this method.
         */
        Journal.logNetworkRequest(
            code = serverResponse.statusCode,
            method = options.method.toString(),
            et = 0,
            url = url,
            body = gson.toJson(options.parameters).toString(),
            responseBody = body,
            timestamp = 0,
            initiator = "Auth0 Retrofit",
            headers = options.headers
        )
        // copy keeps the status code and headers and swaps only the body.
        return serverResponse.copy(body = ByteArrayInputStream(bodyBytes))
    }
}
