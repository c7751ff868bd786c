/*
 * Fetches article teaser lists for a market segment placed in the path. Every query is nullable,
 * so market(segment, null, null, null) requests the segment path with no query string.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MarketService {
    @GET("/v1/market/{segment}/article_teaser_list")
    fun market(
        @Path("segment") segment: String,
        @Query("IDENTIFIER_TYPE") identifierType: String?,
        @Query("IDENTIFIER_VALUE") identifierValue: String?,
        @Query("CODE_MARKET") codeMarket: String?
    ): Single<Response<ArticleTeaserListWrapperModel>>
}
