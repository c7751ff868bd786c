/*
 * Talks to an external product-widget host through absolute URLs, which Retrofit uses in place of
 * the configured base URL. The calls fetch widget content for a set of ISINs and report clicks and
 * views.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.model.prodowidget.ProdoIsinModel
import de.pelreza.model.prodowidget.ProdoWidgetResponseModel
import de.pelreza.model.prodowidget.TrackClickAppReponseModel
import de.pelreza.model.prodowidget.TrackClickModel

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProdoWidgetService {

    // REQUEST RXJAVA

    @POST("https://prodo-api.provider.example/api/v1/deliver/media/MEDIA_ID_PLACEHOLDER")
    fun getProdo(@Body impactIsins: ProdoIsinModel) : Single<Response<ProdoWidgetResponseModel>>

    /**
     * The configured converter serializes the click model into the request body.
     */
    @POST("https://prodo-api.provider.example/tracking/api/v1/trackClickApp")
    fun trackClickApp(@Body trackClickModel: TrackClickModel): Single<Response<TrackClickAppReponseModel>>

    /**
     * Returns the raw ResponseBody, which the caller should close after use.
     */
    @GET("https://prodo-api.provider.example/tracking/api/v1/trackView/{requestId}")
    fun trackViewApp(@Path("requestId") requestId: String): Single<Response<ResponseBody>>
}
