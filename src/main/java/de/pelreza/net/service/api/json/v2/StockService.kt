/*
 * Declares stock key figure and snapshot calls, each resolved from the host root and addressed by
 * identifier type and value.
 */
package de.pelreza.net.service.api.json.v2

import de.pelreza.enums.chart.ChartVariant
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureListWrapperModel
import de.pelreza.models.webapi.model.v2.stock.StockSnapshotWrapperModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StockService {

    @GET("/v2/stock/keyfigure_list")
    fun keyFigures(@Query("IDENTIFIER_TYPE") identifierType: String,
                   @Query("IDENTIFIER_VALUE") identifierValue: String,
                   @Query("YEAR_START_OFFSET") yearStartOffset: String): Single<Response<StockKeyfigureListWrapperModel>>

    /**
     * Kotlin callers may skip the last two arguments: a null market is left out of the query, and
     * the chart variant defaults to CHART_VARIANT_3, turned into text by Retrofit's string
     * converters or toString().
     */
    @GET("/v2/stock/snapshot")
    fun snapshot(@Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String? = null,
        @Query("CHART_VARIANT") chartVariant: ChartVariant = ChartVariant.CHART_VARIANT_3
    ): Single<Response<StockSnapshotWrapperModel>>

}
