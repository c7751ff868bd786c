/*
 * Declares the stock report endpoints, each sending the auth token in a header. Callers list or
 * buy report documents, download a document's PDF by its uuid, map transaction tokens, and query
 * the latest entries. Each call returns a Single of the raw Response.
 */
package de.pelreza.net.service.api.v3

import de.pelreza.models.aktienreport.AktienreportPurchaseRequestModel
import de.pelreza.models.aktienreport.LatestAktienReportEntryModel
import de.pelreza.service.aktienreport.data.model.DocumentDTO

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface StockreportService {

    /**
     * A null isin is left out of the query by Retrofit, so the whole list is requested.
     */
    @GET("/v3/aktienreport/pdf/list")
    fun list(@Header("f100-authtoken") authToken: String, @Query("isin") isin: String? = null): Single<Response<List<DocumentDTO>>>

    @POST("/v3/aktienreport/pdf")
    fun create(@Header("f100-authtoken") authToken: String, @Body request: AktienreportPurchaseRequestModel): Single<Response<DocumentDTO>>

    @GET("/v3/aktienreport/pdf/{uuid}")
    @Streaming
    fun pdf(@Header("f100-authtoken") authToken: String, @Path("uuid") uuid: String, @Query("transactionToken") transactionToken: String?): Single<Response<ResponseBody>>

    /**
     * Void means only the HTTP status carries the result.
     */
    @POST("/v3/aktienreport/mapping")
    fun map(@Header("f100-authtoken") authToken: String, @Body transactionTokens: List<String>): Single<Response<Void>>

    @GET("/v3/aktienreport/latest")
    fun latest(@Header("f100-authtoken") authToken: String, @Query("isins") isins: String): Single<Response<List<LatestAktienReportEntryModel>>>

}
