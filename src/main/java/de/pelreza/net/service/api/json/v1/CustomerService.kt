/*
 * Declares wikifolio endpoints on host-absolute paths: matching products, the microsite and a
 * snapshot. Each is returned as an Rx Single of the raw Response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioGlobalTradesAndCommentsListWrapperModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioMicrositeWrapperModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CustomerService {
    /**
     * When a Kotlin caller omits codeMarket, no CODE_MARKET is sent, since Retrofit drops null
     * queries. An omitted chartVariant becomes CHART_VARIANT_3. Java callers must pass both
     * arguments.
     */
    @GET("/v1/customer/wikifolio/matching_products")
    fun wikifolioMatchingProducts(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<WikifolioGlobalTradesAndCommentsListWrapperModel>>

    /**
     * Takes no parameters at all, so every call requests the same resource.
     */
    @GET("/v1/customer/wikifolio/microsite")
    fun wikifolioMicrosite(): Single<Response<WikifolioMicrositeWrapperModel>>

    /**
     * Takes the same four parameters, with the same defaults, as wikifolioMatchingProducts.
     */
    @GET("/v1/customer/wikifolio/snapshot")
    fun wikifolioSnapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<WikifolioSnapshotWrapperModel>>
}
