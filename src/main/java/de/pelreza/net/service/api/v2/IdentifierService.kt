/*
 * Declares the Retrofit GET endpoints that look up content by an identifier type and value pair,
 * plus one counter call. Each method returns an RxJava Single of the raw Retrofit Response, so
 * callers must check the HTTP status themselves. Every lookup takes the identifier pair. Most also
 * take a market code. The premium variants add an auth token, a product id and purchase receipt
 * data.
 */
package de.pelreza.net.service.api.v2

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.InstrumentWrapperModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserWrapperModel
import de.pelreza.models.webapi.model.v1.video.VideoWrapperModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IdentifierService {
    @GET("v1/identifier/article_teaser")
    fun articleTeaser(@Query("IDENTIFIER_TYPE") identifierType: String,
                      @Query("IDENTIFIER_VALUE") identifierValue: String,
                      @Query("CODE_MARKET") codeMarket: String): Single<Response<ArticleTeaserWrapperModel>>

    /**
     * Sends the auth token and the transient key as query parameters, not headers. Only the status
     * of the generic wrapper model is returned.
     */
    @GET("v1/identifier/counter_receiver")
    fun count(@Query("IDENTIFIER_TYPE") identifierType: String,
              @Query("IDENTIFIER_VALUE") identifierValue: String,
              @Query("AUTH_TOKEN") authToken: String,
              @Query("_CI") ci: String,
              @Query("TRANSIENT_KEY") transientKey: String): Single<Response<AbstractWebapiWrapperModel>>

    /**
     * Uses the same path as extendedPremiumNews and differs only in the parameters sent.
     */
    @GET("v2/identifier/fnews")
    fun extendedNews(@Query("IDENTIFIER_TYPE") identifierType: String,
                     @Query("IDENTIFIER_VALUE") identifierValue: String,
                     @Query("CODE_MARKET") codeMarket: String,
                     @Query("CHART_VARIANT") chartVariant: String,
                     @Query("DEVICE_TYPE") deviceType: String): Single<Response<NewsWrapperModel>>

    /**
     * The receipt data is declared with encoded = true, so Retrofit inserts it as given. The
     * caller must pass a value that is already URL-encoded.
     */
    @GET("v2/identifier/fnews")
    fun extendedPremiumNews(@Query("IDENTIFIER_TYPE") identifierType: String,
                            @Query("IDENTIFIER_VALUE") identifierValue: String,
                            @Query("CODE_MARKET") codeMarket: String,
                            @Query("AUTH_TOKEN") authToken: String,
                            @Query("PRODUCT_ID") productId: String,
                            @Query("DEVICE_TYPE") deviceType: String,
                            @Query("PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) purchaseGoogleReceiptData: String,
                            @Query("CHART_VARIANT") chartVariant: String): Single<Response<NewsWrapperModel>>

    @GET("v1/identifier/instrument")
    fun instrument(@Query("IDENTIFIER_TYPE") identifierType: String,
                   @Query("IDENTIFIER_VALUE") identifierValue: String,
                   @Query("CODE_MARKET") codeMarket: String): Single<Response<InstrumentWrapperModel>>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. premiumNews uses a relative path instead, so the two can reach
     * different URLs.
     */
    @GET("/v2/identifier/news")
    fun news(@Query("IDENTIFIER_TYPE") identifierType: String,
             @Query("IDENTIFIER_VALUE") identifierValue: String,
             @Query("CODE_MARKET") codeMarket: String,
             @Query("CHART_VARIANT") chartVariant: String,
             @Query("DEVICE_TYPE") deviceType: String): Single<Response<NewsWrapperModel>>

    /**
     * Takes the same extra premium parameters as extendedPremiumNews, with the receipt data passed
     * already encoded.
     */
    @GET("v2/identifier/news")
    fun premiumNews(@Query("IDENTIFIER_TYPE") identifierType: String,
                    @Query("IDENTIFIER_VALUE") identifierValue: String,
                    @Query("CODE_MARKET") codeMarket: String,
                    @Query("AUTH_TOKEN") authToken: String,
                    @Query("PRODUCT_ID") productId: String,
                    @Query("DEVICE_TYPE") deviceType: String,
                    @Query("PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) purchaseGoogleReceiptData: String,
                    @Query("CHART_VARIANT") chartVariant: String): Single<Response<NewsWrapperModel>>

    /**
     * Unlike the other lookups, this one sends no market code.
     */
    @GET("v1/identifier/video")
    fun video(@Query("IDENTIFIER_TYPE") identifierType: String,
              @Query("IDENTIFIER_VALUE") identifierValue: String): Single<Response<VideoWrapperModel>>
}
