/*
 * Sets a Follow-Redirects header on every request; it is false only for the one backend host named
 * below.
 */
package de.pelreza.utils.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class FollowRedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val redirect = request.url.host != "backend.portfolio-service.example"
        // header() replaces any existing value instead of adding a second one.
        return chain.proceed(request.newBuilder()
                .header("Follow-Redirects", redirect.toString())
                .build())
    }
}
