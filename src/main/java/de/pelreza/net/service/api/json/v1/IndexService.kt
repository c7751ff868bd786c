/*
 * Fetches index snapshots and top/flop lists by identifier, each returned as an Rx Single of the
 * raw Response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.index.IndexSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IndexService {

    /**
     * The defaults mirror the other snapshot endpoints: a null codeMarket is dropped, and
     * chartVariant falls back to CHART_VARIANT_3.
     */
    @GET("/v1/index/snapshot")
    fun snapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<IndexSnapshotWrapperModel>>

    /**
     * codeMarket has no default here, so every caller must pass it explicitly. Passing null omits
     * CODE_MARKET from the query.
     */
    @GET("/v1/index/top_flop_list")
    fun topFlop(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String?
    ): Single<Response<IndexTopFlopWrapperModel>>
}
