/*
 * Declares Retrofit endpoints for sentiment voting and for the sentiment top/flop ranking. The two
 * vote overloads share a name and header and both return a VoteResultDTO: the GET reads the result
 * for one identifier, and the POST submits a VoteRequest. topFlop also comes in two forms: an
 * RxJava form built from query parameters, and a suspend form that takes a full URL.
 */
package de.pelreza.net.service.api.json.v3

import de.pelreza.models.webapi.model.sentiment.SentimentTopFlopDTO
import de.pelreza.service.voting.data.model.VoteRequest
import de.pelreza.service.voting.data.model.VoteResultDTO
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface VoteService {

    enum class VoteOption {
        BULLISH,
        BEARISH
    }

    enum class VoteType {
        SENTIMENT
    }

    /**
     * Retrofit writes the enum path value through its string conversion, so SENTIMENT yields
     * v3/vote/SENTIMENT. since defaults to 0, and userId is left out of the query when it is null.
     */
    @Authenticated
    @GET("v3/vote/{type}")
    fun vote(
        @Header("f100-apitoken") apiToken: String = "YOUR_API_TOKEN",
        @Path("type") type: VoteType,
        @Query("identifier") identifier: String,
        @Query("since") since: Int = 0,
        @Query("userId") userId: String? = null
    ): Single<Response<VoteResultDTO>>

    @Authenticated
    @POST("v3/vote")
    fun vote(
        @Header("f100-apitoken") apiToken: String = "YOUR_API_TOKEN",
        @Body vote: VoteRequest
    ): Single<Response<VoteResultDTO>>

    /**
     * startingDateInEpoch is nullable; when it is null, Retrofit drops that parameter from the
     * query.
     */
    @GET("v3/sentiment/top_flop")
    fun topFlop(
        @Query("since") since: Int,
        @Query("threshold") threshold: Int,
        @Query("startingDateInEpoch") startingDateInEpoch: Long?,
    ): Single<Response<SentimentTopFlopDTO>>

    @GET
    suspend fun topFlop(
        @Url url: String,
    ): Response<SentimentTopFlopDTO>
}
