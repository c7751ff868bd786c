/*
 * Retrofit interface for finance news summaries: a top list by language and news for one ISIN,
 * both parsed as lists of NewsSummaryItem.
 */
package de.pelreza.net.api

import de.pelreza.model.news.NewsSummaryItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FinanceNewsApi {

    @GET("/news/api/v1/finance/news/top-ai-news")
    suspend fun getTopAiNews(@Query("lang") lang: String): Response<List<NewsSummaryItem>>

    /**
     * lang has no default but follows defaulted parameters, so callers pass it by name; the
     * defaults request one SUMMARY item.
     */
    @GET("/news/api/v1/finance/news/isin/{isin}")
    suspend fun getNewsSummary(
        @Path("isin") isin: String,
        @Query("type") type: String = "SUMMARY",
        @Query("lang") lang: String,
        @Query("limit") limit: Int = 1,
    ): Response<List<NewsSummaryItem>>

}
