/*
 * Fetches an exchange-rate snapshot with the same parameter scheme as the fund and index
 * snapshots. The leading slash resolves the path from the host root, not from the base URL's path.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.exchange_rate.ExchangeRateSnapshotWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ExchangerateService {
    @GET("/v1/exchangerate/snapshot")
    fun snapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<ExchangeRateSnapshotWrapperModel>>
}
