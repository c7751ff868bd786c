/*
 * Retrofit interface for expert lists, profiles, comment feeds, watchlists, follow state and
 * install tracking. Every call is a suspend function returning a Response, so callers check the
 * HTTP status and body themselves rather than catching an error on non-2xx replies. Only the two
 * follow-related calls carry the Authenticated annotation.
 */
package de.pelreza.net.api

import de.pelreza.model.experts.ExpertCommentFeed
import de.pelreza.model.experts.ExpertProfile
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.models.webapi.model.experts.TrackingInstallationEvent
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.utils.retrofit.Authenticated
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpertsApi {

    /**
     * Kotlin evaluates the default on each call, so includeDisabled follows the current
     * Configuration value unless the caller passes one.
     */
    @GET("/user/experts/list")
    suspend fun getExpertsList(
        @Query("includeDisabled") includeDisabled: Boolean = Configuration.isIncludeDisabledExpertsEnabled(),
    ): Response<List<ExpertsListItem>>

    @GET("/v1/experts/profile")
    suspend fun getExpertProfile(@Query("ID_PROFILE") idProfile: String): Response<ExpertProfile>

    /**
     * Retrofit drops a query parameter whose value is null, so leaving out pageNumber and size
     * sends a request with no paging parameters.
     */
    @GET("/user/experts/feed/list/{f100UserId}")
    suspend fun getExpertCommentFeed(
        @Path("f100UserId") f100UserId: Int,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("size") pageSize: Int? = null,
    ): Response<ExpertCommentFeed>

    @Authenticated
    @GET("/user/profile/following/list")
    suspend fun getFollowedExperts(): Response<List<String>>

    /**
     * The follow flag selects follow or unfollow, and all three values go as query parameters on a
     * POST with no body.
     */
    @Authenticated
    @POST("/user/profile/follow")
    suspend fun followExpert(
        @Query("follow") follow: Boolean,
        @Query("role") role: String,
        @Query("userId") userId: String,
    ): Response<Unit>

    @GET("/v1/experts/watchlist")
    suspend fun getExpertWatchlist(
        @Query("ID_PROFILE") idProfile: String,
        @Query("ID_DEPOT") idDepot: String,
    ): Response<WatchlistWrapperModel>

    @POST("/user/experts/tracking/save")
    suspend fun trackExpertAppInstallation(@Body trackInstallationEvent: TrackingInstallationEvent): Response<Unit>

}
