/*
 * Forwards news requests to the finance news API unchanged, returning raw Retrofit responses for
 * callers to check.
 */
package de.pelreza.repository.news

import de.pelreza.model.news.NewsSummaryItem
import de.pelreza.net.api.FinanceNewsApi
import retrofit2.Response

class FinanceNewsRepository(private val financeNewsApi: FinanceNewsApi) {

    suspend fun getNewsSummary(isin: String, lang: String): Response<List<NewsSummaryItem>> {
        // The summary type is always fixed to SUMMARY here.
        return financeNewsApi.getNewsSummary(isin, "SUMMARY", lang)
    }

    suspend fun getTopAiNews(lang: String): Response<List<NewsSummaryItem>> {
        return financeNewsApi.getTopAiNews(lang)
    }
}
