/*
 * Appends the _F and _LOCALE query parameters to every non-POST request before passing it on.
 */
package de.pelreza.utils.retrofit

import de.pelreza.resources.Configuration
import okhttp3.Interceptor
import okhttp3.Response

class AddLocaleQueryParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            // POST requests pass through unchanged; addQueryParameter appends, so a URL that
            // already has these keys ends up with both values.
            if (request.method == "POST") {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder()
                    .addQueryParameter("_F", "1")
                    .addQueryParameter("_LOCALE", Configuration.getLocale())
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        } catch (e: Exception) {
            // Failures become the synthetic 512 response rather than an exception.
            responseByException(chain.request(), e)
        }

    }
}
