/*
 * Watches responses for status 410, which the code treats as an ended session: it tracks the
 * event, logs the user out and shows a session-expired message. It then returns the response
 * unchanged.
 */
package de.pelreza.utils.retrofit

import de.pelreza.F100Application
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.auth0.showSessionExpiredMessage
import de.pelreza.utils.cutAt256
import okhttp3.Interceptor
import okhttp3.Response

class ForceLogoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 410) {
            // The request URL is shortened with cutAt256 before it is attached to the tracking
            // event.
            TealiumDataLayer
                    .buildEvent(InteractionMode.NON_INTERACTIVE).eventAction(InteractionMode.NON_INTERACTIVE, false)
                    .eventProperty("backend_410_error")
                    .eventPageElementName("f100_auth0_logout")
                    .eventCategory("f100_auth0_logout")
                    .eventPageElementCreative(request.url.toString().cutAt256())
                    .track()
            // The message is shown from the logout callback, using the application context.
            Auth0Utils.logout {
                F100Application.getInstance().applicationContext.showSessionExpiredMessage()
            }
        }
        response
    } catch (e: Exception) {
        // Exceptions from the call, the tracking or the logout all become the synthetic 512
        // response.
        responseByException(chain.request(), e)
    }
}
