/*
 * Fetches a fund snapshot. Callers that omit codeMarket and chartVariant produce a request with no
 * CODE_MARKET and CHART_VARIANT=CHART_VARIANT_3.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.fund.FundSnapshotWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FundService {
    @GET("/v1/fund/snapshot")
    fun snapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<FundSnapshotWrapperModel>>
}
