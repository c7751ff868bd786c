/*
 * Adds client version and platform headers to every outgoing request; if proceeding throws, it
 * returns a synthetic error response instead.
 */
package de.pelreza.utils.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class AddClientInfoInterceptor : Interceptor {
    /**
     * Keeps only the text before the first underscore, or the whole string if there is none.
     */
    private var appVersion = "4.15.11".split("_")[0]
    private val platformName = "android"

    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request().newBuilder()
            .addHeader("X-Client-Version", appVersion)
            .addHeader("X-Client-Platform", platformName).build())
    } catch (e: Exception) {
        responseByException(chain.request(), e)
    }
}
