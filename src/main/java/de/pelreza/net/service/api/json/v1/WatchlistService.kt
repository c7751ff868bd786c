/*
 * Declares the Retrofit endpoints of the watchlist API: reading watchlists and their transactions,
 * creating, renaming and deleting them, editing positions, alert limits, comments and sort order,
 * loading articles, a premium watchlist and cloning an expert depot. Every method returns a Single
 * emitting a Retrofit Response, so HTTP error statuses reach the caller as a Response to inspect
 * rather than as an error. A nullable argument passed as null is left out of the request.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.WatchlistTransactionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.CloneWatchlistModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.utils.retrofit.Authenticated
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WatchlistService {

    @Authenticated
    @GET("v1/watchlist/info_list")
    fun infoList(): Single<Response<WatchlistInfoListWrapperModel>>

    /**
     * The watchlist is known only by this name, which later NAME_DEPOT calls reuse; the reply is
     * read as EmptyWrapperModel.
     */
    @Authenticated
    @GET("v1/watchlist/create")
    fun create(@Query("NAME_DEPOT") nameDepot: String): Single<Response<EmptyWrapperModel>>

    /**
     * A null name drops NAME_DEPOT, so the request then goes out with no parameters at all.
     */
    @Authenticated
    @GET("v1/watchlist/watchlist")
    fun watchlist(
        @Query("NAME_DEPOT") nameDepot: String?
    ): Single<Response<WatchlistWrapperModel>>

    /**
     * Selects the watchlist by ID_DEPOT rather than by name.
     */
    @Authenticated
    @GET("v1/watchlist/transaction_list")
    fun transactions(
        @Query("ID_DEPOT") idDepot: String,
        @Query("ID_PROFILE") idProfile: String?
    ): Single<Response<WatchlistTransactionListWrapperModel>>

    @GET("v1/watchlist/add_position_info")
    fun addPositionInfo(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String?
    ): Single<Response<AddPositionInfoWrapperModel>>

    /**
     * Only NAME_DEPOT and ID_NOTATION are always sent; dates, prices and alert limits travel as
     * preformatted strings, so the caller owns their format.
     */
    @Authenticated
    @GET("v1/watchlist/add_position")
    fun addPosition(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("IDENTIFIER_TYPE") identifierType: String?,
        @Query("IDENTIFIER_VALUE") identifierValue: String?,
        @Query("DATETIME_BUY") datetimeBuy: String?,
        @Query("PRICE_BUY") priceBuy: String?,
        @Query("UPPER_PRICE_ALERTING") upperLimit: String?,
        @Query("LOWER_PRICE_ALERTING") lowerLimit: String?
    ): Single<Response<AddPositionWrapperModel>>

    @Authenticated
    @GET("v1/watchlist/delete_position")
    fun deletePosition(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_POSITION") idPosition: String,
        @Query("ID_NOTATION") idNotation: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * Addresses the watchlist by ID_DEPOT, unlike the name-based calls; a null idPosition drops
     * ID_POSITION.
     */
    @Authenticated
    @GET("v1/watchlist/change_position_comment")
    fun setPositionComment(
        @Query("ID_POSITION") idPosition: Int?,
        @Query("ID_DEPOT") idDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("COMMENT") comment: String
    ): Single<Response<EmptyWrapperModel>>

    @Authenticated
    @GET("v1/watchlist/stop_watching_position")
    fun stopWatchingPosition(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_POSITION") idPosition: Int?,
        @Query("ID_NOTATION") idNotation: String,
        @Query("PURCHASE_PRICE") purchasePrice: String
    ): Single<Response<EmptyWrapperModel>>

    @Authenticated
    @GET("v1/watchlist/rename")
    fun rename(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("NAME_DEPOT_NEW") nameDepotNew: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * Both limits are non-null here, so both alert parameters are always sent, unlike addPosition.
     */
    @Authenticated
    @GET("v1/watchlist/set_limits")
    fun setLimits(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("UPPER_PRICE_ALERTING") upperLimit: String,
        @Query("LOWER_PRICE_ALERTING") lowerLimit: String
    ): Single<Response<EmptyWrapperModel>>

    @Authenticated
    @GET("v1/watchlist/delete")
    fun delete(
        @Query("NAME_DEPOT") nameDepot: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * Shares its path with expertsArticles but selects by identifier type and value.
     */
    @Authenticated
    @GET("v1/watchlist/article_teaser_list")
    fun articles(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String?,
        @Query("LANG") lang: String?
    ): Single<Response<ArticleTeaserListWrapperModel>>

    @GET("v1/watchlist/article_teaser_list")
    fun expertsArticles(
        @Query("ID_PROFILE") idProfile: String,
        @Query("ID_DEPOT") idDepot: String?,
        @Query("LANG") lang: String?
    ): Single<Response<ArticleTeaserListWrapperModel>>

    @Authenticated
    @GET("v1/watchlist/add_comment")
    fun createComment(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("TEXT_POSITION") textPosition: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * Like createComment, plus ID_POSITION to name an existing entry.
     */
    @Authenticated
    @GET("v1/watchlist/change_comment")
    fun changeComment(
        @Query("ID_POSITION") idPosition: String,
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("TEXT_POSITION") textPosition: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * The only POST: both fields go in a form-encoded body rather than the URL, and the reply is
     * read as the base wrapper type.
     */
    @Authenticated
    @FormUrlEncoded
    @POST("v1/watchlist/save_order")
    fun saveOrder(
        @Field("NAME_DEPOT") nameDepot: String,
        @Field("SORT_ORDER") sortOrder: String
    ): Single<Response<AbstractWebapiWrapperModel>>


    /**
     * encoded = true inserts the receipt exactly as given, so the caller must percent-encode it
     * first or characters such as & would split the query.
     */
    @Authenticated
    @GET("v1/premium/watchlist")
    fun premiumWatchlist(
        @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) receiptData: String,
        @Query("PRODUCT_CODE") productCode: String?
    ): Single<Response<WatchlistWrapperModel>>

    /**
     * Targets the experts clone path, not the watchlist one, and parses a CloneWatchlistModel.
     */
    @Authenticated
    @GET("v1/experts/depot/clone")
    fun cloneWatchlist(
        @Query("ID_PROFILE")  idProfile: String,
        @Query("ID_DEPOT") idDepot: String
    ):Single<Response<CloneWatchlistModel>>
}
