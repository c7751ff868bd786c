/*
 * Declares four news calls, split into plain and extended (fnews) paths, each in a free and a
 * premium form. The premium forms carry the @Authenticated marker, a product id and a purchase
 * receipt inserted without URL encoding, so callers must encode it beforehand. CODE_MARKET is left
 * out of the query when null.
 */
package de.pelreza.net.service.api.json.v2

import de.pelreza.models.webapi.model.v2.identifier.news.NewsWrapperModel
import de.pelreza.utils.retrofit.Authenticated
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IdentifierService {

    /**
     * The leading slash resolves from the host root while premiumNews uses a relative path; both
     * reach the same URL only when the base URL has no path of its own.
     */
    @GET("/v2/identifier/news")
    fun news(@Query("IDENTIFIER_TYPE") identifierType: String,
             @Query("IDENTIFIER_VALUE") identiferValue: String,
             @Query("CODE_MARKET") codeMarket: String?,
             @Query("CHART_VARIANT") chartVariant: String,
             @Query("DEVICE_TYPE") deviceType: String):
            Single<Response<NewsWrapperModel>>

    @Authenticated
    @GET("v2/identifier/news")
    fun premiumNews(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identiferValue: String,
        @Query("CODE_MARKET") codeMarket: String?,
        @Query("PRODUCT_ID") productId: String,
        @Query("DEVICE_TYPE") deviceType: String,
        @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) purchaseReceiptData: String,
        @Query("CHART_VARIANT") chartVariant: String
    ): Single<Response<NewsWrapperModel>>

    /**
     * CTF_IDENTIFIER_VALUE appears only in this free extended call and is dropped when null.
     */
    @GET("v2/identifier/fnews")
    fun extendedNews(@Query("IDENTIFIER_TYPE") identifierType: String,
             @Query("IDENTIFIER_VALUE") identiferValue: String,
             @Query("CODE_MARKET") codeMarket: String?,
             @Query("CHART_VARIANT") chartVariant: String,
             @Query("DEVICE_TYPE") deviceType: String,
             @Query("CTF_IDENTIFIER_VALUE") ctfIdentifierValue: String?):
            Single<Response<NewsWrapperModel>>

    @Authenticated
    @GET("v2/identifier/fnews")
    fun extendedPremiumNews(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identiferValue: String,
        @Query("CODE_MARKET") codeMarket: String?,
        @Query("PRODUCT_ID") productId: String,
        @Query("DEVICE_TYPE") deviceType: String,
        @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) purchaseReceiptData: String,
        @Query("CHART_VARIANT") chartVariant: String
    ): Single<Response<NewsWrapperModel>>
}
