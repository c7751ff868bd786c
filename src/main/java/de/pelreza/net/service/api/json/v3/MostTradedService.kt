/*
 * Declares Retrofit endpoints that return lists of most-traded stocks. There is one authenticated
 * query per portfolio and one global list, both as RxJava Singles, plus a suspend variant that
 * fetches whatever full URL the caller passes.
 */
package de.pelreza.net.service.api.json.v3

import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MostTradedService {
    @Authenticated
    @GET("v3/mosttradedstock/portfolio")
    fun mostTradedStockForPortfolio(@Query("depotName") depotName: String): Single<Response<List<MostTradedStockDTO>>>

    @GET
    suspend fun mostTradedStockList(@Url url: String): Response<List<MostTradedStockDTO>>

    @GET("v3/mosttradedstock")
    fun mostTradedStock(): Single<Response<List<MostTradedStockDTO>>>
}
