/*
 * Puts the trends stream card, most-traded and vote services behind one repository of suspend
 * calls. getTrendsStream fetches the stream itself, and every other method takes a full URL and
 * passes it straight to the matching service. Each method returns the raw Retrofit Response, so
 * callers must check success and the body themselves. No method adds caching, retries or error
 * mapping.
 */
package de.pelreza.repository.explore

import de.pelreza.model.trends.TrendsStreamModel
import de.pelreza.model.trends.trending.buzz.BuzzModel
import de.pelreza.model.trends.trending.instrument.TrendingInstrumentModelItem
import de.pelreza.model.trends.trending.news.TrendingNewsModelItem
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO
import de.pelreza.models.webapi.model.v1.automated_video.AutomatedVideoListWrapperModel
import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel
import de.pelreza.models.webapi.model.v2.stock.StockTop100ListWrapperModel
import de.pelreza.net.api.TrendsStreamCardApi
import de.pelreza.net.service.api.json.v3.MostTradedService
import de.pelreza.net.service.api.json.v3.VoteService

import retrofit2.Response

/**
 * Holds no state beyond the three injected services.
 */
class StreamRepo(
    private val trendsStreamCardApi: TrendsStreamCardApi,
    private val mostTradedApi: MostTradedService,
    private val voteApi: VoteService,
) {

    suspend fun getTrendsStream(): Response<TrendsStreamModel> {
        return trendsStreamCardApi.getTrendsStream()
    }

    suspend fun getTrendingNewsDetail(url: String): Response<List<TrendingNewsModelItem>> {
        return trendsStreamCardApi.getTrendingNewsDetail(url)
    }

    suspend fun getTrendingInstrumentDetail(url: String): Response<List<TrendingInstrumentModelItem>> {
        return trendsStreamCardApi.getTrendingInstrumentDetail(url)
    }

    suspend fun getBuzzDetail(url: String): Response<BuzzModel> {
        return trendsStreamCardApi.getBuzzDetail(url)
    }

    suspend fun getBuzzAlarmsDetail(url: String): Response<BuzzAlarmsModel> {
        return trendsStreamCardApi.getBuzzAlarmsDetail(url)
    }

    suspend fun getStockpulseKIDetail(url: String): Response<StockpulseKIModel> {
        return trendsStreamCardApi.getStockpulseKIDetail(url)
    }

    /**
     * Routes to the URL-taking suspend variant of MostTradedService rather than its Single-based
     * endpoints, which keeps every method in this class a suspend call.
     */
    suspend fun getMostTraded(url: String): Response<List<MostTradedStockDTO>> {
        return mostTradedApi.mostTradedStockList(url)
    }

    suspend fun getSentimentTopFlop(url: String): Response<SentimentTopFlopDTO> {
        return voteApi.topFlop(url)
    }

    suspend fun getFactsetTop100(url: String): Response<StockTop100ListWrapperModel> {
        return trendsStreamCardApi.getFactsetTop100(url)
    }

    suspend fun getAutomatedVideoList(url: String): Response<AutomatedVideoListWrapperModel> {
        return trendsStreamCardApi.getAutomatedVideoList(url)
    }

}
