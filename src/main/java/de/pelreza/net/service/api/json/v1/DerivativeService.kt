/*
 * Fetches a derivative snapshot by identifier. A null codeMarket omits CODE_MARKET, and an
 * unspecified chartVariant sends CHART_VARIANT_3, matching the other snapshot services.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DerivativeService {
    @GET("/v1/derivative/snapshot")
    fun snapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<DerivativeSnapshotWrapperModel>>
}
