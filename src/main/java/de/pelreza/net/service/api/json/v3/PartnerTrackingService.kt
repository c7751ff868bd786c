/*
 * Declares one Retrofit POST that sends a PartnerTrackingModel as the request body, with an auth
 * token in a header; the Void response carries only status and headers.
 */
package de.pelreza.net.service.api.json.v3

import de.pelreza.tracking.partner.PartnerTrackingModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PartnerTrackingService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL.
     */
    @POST("/v3/tracking")
    fun trackPartner(
        @Header("f100_tracking_auth") authToken: String,
        @Body body: PartnerTrackingModel
    ): Single<Response<Void>>
}
