/*
 * Declares instrument endpoints: teaser lists, performance, snapshots and suggestions on
 * /v1/instrument paths, plus a news summary from a /news path on the same host. Each returns an Rx
 * Single of the raw Response. Null query arguments are left out of the URL.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.models.webapi.model.v1.MixedTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentListWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InstrumentService {
    /**
     * Both codeMarket and lang default to null, so a call given only the identifier pair sends
     * just IDENTIFIER_TYPE and IDENTIFIER_VALUE.
     */
    @GET("/v1/instrument/mixed_teaser_list")
    fun mixedTeaserList(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("LANG") lang: String? = null
    ): Single<Response<MixedTeaserListWrapperModel>>

    @GET("/v1/instrument/performance")
    fun performance(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String?
    ): Single<Response<PerformanceWrapperModel>>

    @GET("/v1/instrument/snapshot")
    fun snapshot(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: String = "CHART_VARIANT_3"
    ): Single<Response<SnapshotWrapperModel>>

    /**
     * All identifiers travel together in a single IDENTIFIERS query value.
     */
    @GET("/v1/instrument/suggestion_list")
    fun suggestionList(
        @Query("IDENTIFIERS") identifiers: String
    ): Single<Response<InstrumentListWrapperModel>>

    /**
     * isin is URL-encoded into the path. For example, getNewsSummary(isin, lang = null) sends
     * type=SUMMARY and limit=1 but no lang, and passing limit = null drops limit entirely. The
     * body is a bare list, not a wrapper model.
     */
    @GET("/news/api/v1/finance/news/isin/{isin}")
    fun getNewsSummary(
        @Path("isin") isin: String,
        @Query("type") type: String = "SUMMARY",
        @Query("lang") lang: String?,
        @Query("limit") limit: Int? = 1
    ): Single<Response<List<NewsSummaryItem>>>
}
