/*
 * Declares one POST endpoint that sends a tracking model as the JSON body. The tracking auth value
 * goes in a header, and only the response status is returned.
 */
package de.pelreza.net.service.api.v3

import de.pelreza.tracking.wikifolio.WikifolioTrackingModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface WikifolioTrackingService {
    @POST("/v3/tracking")
    fun trackWikifolio(@Header("f100_tracking_auth") trackingAuth: String, @Body request: WikifolioTrackingModel): Single<Response<Void>>
}
