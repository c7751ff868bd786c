/*
 * Groups Rx endpoints keyed by an IDENTIFIER_TYPE and IDENTIFIER_VALUE pair. Unlike most services
 * here, codeMarket is a non-null String with no default, so CODE_MARKET is always sent where it
 * appears. Every path starts with a slash, so any path segment in the base URL is dropped:
 * /v1/identifier/video resolves directly under the host root.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.InstrumentWrapperModel
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserWrapperModel
import de.pelreza.models.webapi.model.v1.video.VideoWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IdentifierService {
    @GET("/v1/identifier/article_teaser")
    fun articleTeaser(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identiferValue: String,
        @Query("CODE_MARKET") codeMarket: String
    ): Single<Response<ArticleTeaserWrapperModel>>

    /**
     * This is the only Authenticated call in this interface. Besides the identifier pair, it sends
     * clientInfo as _CI and transientKey as TRANSIENT_KEY, and it receives only the abstract
     * wrapper model.
     */
    @Authenticated
    @GET("/v1/identifier/counter_receiver")
    fun count(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("_CI") clientInfo: String,
        @Query("TRANSIENT_KEY") transientKey: String
    ): Single<Response<AbstractWebapiWrapperModel>>

    @GET("/v1/identifier/instrument")
    fun instrument(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identiferValue: String,
        @Query("CODE_MARKET") codeMarket: String
    ): Single<Response<InstrumentWrapperModel>>

    /**
     * Uses the same path as BrokingService.price, but this variant always adds CODE_MARKET.
     */
    @GET("/v1/identifier/price")
    fun price(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String
    ): Single<Response<PriceWrapperModel>>

    /**
     * Takes no market, only the identifier pair.
     */
    @GET("/v1/identifier/video")
    fun video(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identiferValue: String
    ): Single<Response<VideoWrapperModel>>
}
