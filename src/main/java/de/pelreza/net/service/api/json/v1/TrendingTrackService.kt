/*
 * Posts tracking events for trending items and trending experts. Both calls carry all their data
 * in the query, send no body and return Response<Void>, so only the status matters.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.enums.TrendingExpertIdentifierType
import de.pelreza.models.webapi.enums.TrendingExpertTrackAction
import de.pelreza.models.webapi.enums.TrendingTrackAction

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * rootPath fills the first path segment and is percent-encoded, so a value containing a slash
 * cannot add segments. The enum action is sent through its string conversion, and a null userId is
 * omitted.
 */
interface TrendingTrackService {

    // REQUEST RXJAVA

    @POST("/{rootPath}/api/v1/trending/track")
    fun track(@Path("rootPath") rootPath: String,
              @Query("identifierValue") identifierValue: String,
              @Query("identifierType") identifierType: String,
              @Query("action") action: TrendingTrackAction,
              @Query("userId") userId: String?)
            : Single<Response<Void>>

    @POST("user/api/v1/trending/expert/track")
    fun trackExpert(@Query("identifierValue")       identifierValue: Int,
                    @Query("identifierType")        identifierType: TrendingExpertIdentifierType,
                    @Query("action")                action: TrendingExpertTrackAction,
                    @Query("userId")                userId: Long?,
                    @Query("price")                 price: Float?,
                    @Query("productId")             productId: String?)
            : Single<Response<Void>>
}
