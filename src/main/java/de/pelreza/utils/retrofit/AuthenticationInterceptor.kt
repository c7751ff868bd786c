/*
 * Adds a bearer ID token to requests whose service method carries Authenticated, and sends every
 * other request unchanged.
 */
package de.pelreza.utils.retrofit

import android.util.Log
import de.pelreza.utils.Auth0Utils
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(try {
            chain.request().let {
                if (it.isAuthenticated()) {
                    // blockingGet holds the OkHttp worker thread until the token is available.
                    val idToken = Auth0Utils.getIdToken().blockingGet()
                    it.newBuilder()
                        .addHeader("Authorization", "Bearer $idToken").build()
                } else it
            }
        } catch (e: Exception) {
            // If fetching the token fails, the request still goes out, just without the
            // Authorization header.
            Log.e(AuthenticationInterceptor::class.java.simpleName, "Error while adding auth token to request", e)
            chain.request()
        })
    }
}
