/*
 * Retrofit interface for the trends stream: one call with a fixed path loads the stream, and the
 * other seven fetch detail data from a URL the caller passes in. Each detail method fixes only the
 * type the body is parsed into, so the caller must pair each URL with the method whose model
 * matches it.
 */
package de.pelreza.net.api

import de.pelreza.model.trends.TrendsStreamModel
import de.pelreza.model.trends.trending.buzz.BuzzModel
import de.pelreza.model.trends.trending.instrument.TrendingInstrumentModelItem
import de.pelreza.model.trends.trending.news.TrendingNewsModelItem
import de.pelreza.model.trends.trending.stockpulseki.StockpulseKIModel
import de.pelreza.models.webapi.model.v1.automated_video.AutomatedVideoListWrapperModel
import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel
import de.pelreza.models.webapi.model.v2.stock.StockTop100ListWrapperModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface TrendsStreamCardApi {

    /**
     * The language is fixed to German in the path's query string, so callers cannot pick another.
     */
    @GET("/explore/api/v1/stream/list?language=de")
    suspend fun getTrendsStream(): Response<TrendsStreamModel>

    @GET
    suspend fun getFactsetTop100(@Url url: String): Response<StockTop100ListWrapperModel>

    @GET
    suspend fun getAutomatedVideoList(@Url url: String): Response<AutomatedVideoListWrapperModel>

    @GET
    suspend fun getBuzzDetail(@Url url: String): Response<BuzzModel>

    @GET
    suspend fun getBuzzAlarmsDetail(@Url url: String): Response<BuzzAlarmsModel>

    @GET
    suspend fun getStockpulseKIDetail(@Url url: String): Response<StockpulseKIModel>

    @GET
    suspend fun getTrendingInstrumentDetail(@Url url: String): Response<List<TrendingInstrumentModelItem>>

    @GET
    suspend fun getTrendingNewsDetail(@Url url: String): Response<List<TrendingNewsModelItem>>

}
