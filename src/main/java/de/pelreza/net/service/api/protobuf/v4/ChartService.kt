/*
 * Declares Retrofit endpoints that return chart data decoded as a protobuf ChartData message. The
 * chart is fetched either for one notation id or for a named portfolio, and in both cases it is
 * selected by a chart period string.
 */
package de.pelreza.net.service.api.protobuf.v4

import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChartService {

    @GET("v4/chartdata")
    fun historyList(
        @Query("idNotation") idNotation: String,
        @Query("chartPeriod") chartPediod: String
    ): Single<Response<ChartDataProto.ChartData>>

    @Authenticated
    @GET("v4/chartdata/portfolio")
    fun portfolioChartData(
        @Query("portfolioName") portfolioName: String,
        @Query("chartPeriod") chartPeriod: String
    ): Single<Response<ChartDataProto.ChartData>>
}
