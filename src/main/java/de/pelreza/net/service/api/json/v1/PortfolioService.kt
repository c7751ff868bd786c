/*
 * Maps the portfolio (depot) web API onto Retrofit calls: creating, renaming and deleting depots,
 * booking buy/sell transactions, cash and payouts, editing comments and price-alert limits, and
 * reading positions, transactions, closed positions, teasers and articles. Every method carries
 * the Authenticated marker and returns an RxJava Single of the full Retrofit Response. HTTP error
 * statuses therefore arrive as values to inspect, not as Single errors; only transport failures
 * end the Single with an error. Depots are addressed by name through NAME_DEPOT, with ID_NOTATION,
 * ID_TRANSACTION or ID_POSITION narrowing to one entry. Nullable String parameters are dropped
 * from the query string when null.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.enums.chart.ChartVariant
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.EmptyWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioClosedPositionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method except saveOrder is a GET, including those that change server state, so their
 * arguments travel in the URL query. saveOrder alone is a form-encoded POST whose fields go in the
 * request body. The mutating calls answer with EmptyWrapperModel, and saveOrder with
 * AbstractWebapiWrapperModel, so callers have only the status and wrapper to go on. Prices, share
 * counts, dates and amounts are passed as preformatted Strings, and the interface applies no
 * conversion. For buySellTransaction and changeTransaction every field after the transaction type
 * may be null; for example, passing null for both limits sends neither UPPER_PRICE_ALERTING nor
 * LOWER_PRICE_ALERTING.
 */
interface PortfolioService {

    // REQUEST RXJAVA

    /**
     * Call parameters:
     * NAME_DEPOT
     * ID_NOTATION
     * ID_TYPE_PAYOUT
     * DATETIME_PAYOUT
     * AMOUNT_PAYOUT
     */
    @Authenticated
    @GET("v1/portfolio/add_payout")
    fun addPayout(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("ID_TYPE_PAYOUT") idTypePayout: String,
        @Query("DATETIME_PAYOUT") datetimePayout: String,
        @Query("AMOUNT_PAYOUT") amountPayout: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * CACHE_KILLER
     * LANG
     */
    @Authenticated
    @GET("v1/portfolio/article_teaser_list")
    fun articles(
        @Query("NAME_DEPOT") nameDepot: String?,
        @Query("CACHE_KILLER") cacheKiller: String?,
        @Query("LANG") lang: String?
    ): Single<Response<ArticleTeaserListWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_TYPE_TRANSACTION
     * ID_NOTATION
     * PURCHASE_PRICE
     * NUMBER_SHARES
     * DATETIME_TRANSACTION
     * CHARGES
     * UPPER_PRICE_ALERTING
     * LOWER_PRICE_ALERTING
     */
    @Authenticated
    @GET("v1/portfolio/transaction")
    fun buySellTransaction(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_TYPE_TRANSACTION") idTypeTransaction: String,
        @Query("ID_NOTATION") idNotation: String?,
        @Query("PURCHASE_PRICE") purchasePrice: String?,
        @Query("NUMBER_SHARES") numberShares: String?,
        @Query("DATETIME_TRANSACTION") datetimeTransaction: String?,
        @Query("CHARGES") charges: String?,
        @Query("UPPER_PRICE_ALERTING") upperLimit: String?,
        @Query("LOWER_PRICE_ALERTING") lowerLimit: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * AMOUNT_CASH
     * DATETIME_TRANSACTION
     */
    @Authenticated
    @GET("v1/portfolio/book_cash")
    fun cashReserveBook(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("AMOUNT_CASH") amountCash: String,
        @Query("DATETIME_TRANSACTION") datetimeTransaction: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_TRANSACTION
     * PURCHASE_PRICE
     * CHARGES
     * DATETIME_TRANSACTION
     */
    @Authenticated
    @GET("v1/portfolio/change_cash")
    fun cashReserveChange(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_TRANSACTION") idTransaction: String,
        @Query("PURCHASE_PRICE") purchasePrice: String,
        @Query("CHARGES") charges: String,
        @Query("DATETIME_TRANSACTION") datetimeTransaction: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * ID_POSITION
     * NAME_DEPOT
     * TEXT_POSITION
     */
    @Authenticated
    @GET("v1/portfolio/change_comment")
    fun changeComment(
        @Query("ID_POSITION") idPosition: String,
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("TEXT_POSITION") textPosition: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_NOTATION
     * ID_TYPE_PAYOUT
     * DATETIME_PAYOUT
     * AMOUNT_PAYOUT
     * ID_PAYOUT
     */
    @Authenticated
    @GET("v1/portfolio/change_payout")
    fun changePayout(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("ID_TYPE_PAYOUT") idTypePayout: String,
        @Query("DATETIME_PAYOUT") datetimePayout: String,
        @Query("AMOUNT_PAYOUT") amountPayout: String,
        @Query("ID_PAYOUT") idPayout: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_TRANSACTION
     * ID_TYPE_TRANSACTION
     * ID_NOTATION
     * PURCHASE_PRICE
     * NUMBER_SHARES
     * DATETIME_TRANSACTION
     * CHARGES
     * UPPER_PRICE_ALERTING
     * LOWER_PRICE_ALERTING
     */
    @Authenticated
    @GET("v1/portfolio/change_transaction")
    fun changeTransaction(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_TRANSACTION") idTransaction: String,
        @Query("ID_TYPE_TRANSACTION") idTypeTransaction: String,
        @Query("ID_NOTATION") idNotation: String?,
        @Query("PURCHASE_PRICE") purchasePrice: String?,
        @Query("NUMBER_SHARES") numberShares: String?,
        @Query("DATETIME_TRANSACTION") datetimeTransaction: String?,
        @Query("CHARGES") charges: String?,
        @Query("UPPER_PRICE_ALERTING") upperLimit: String?,
        @Query("LOWER_PRICE_ALERTING") lowerLimit: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     */
    @Authenticated
    @GET("v1/portfolio/closed_position_list")
    fun closedPositionsList(
        @Query("NAME_DEPOT") nameDepot: String?
    ): Single<Response<PortfolioClosedPositionListWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ISO_CURRENCY_PORTFOLIO
     * AMOUNT_CASH
     */
    @Authenticated
    @GET("v1/portfolio/create")
    fun create(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ISO_CURRENCY_PORTFOLIO") isoCurrency: String,
        @Query("AMOUNT_CASH") amountCash: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * TEXT_POSITION
     */
    @Authenticated
    @GET("v1/portfolio/add_comment")
    fun createComment(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("TEXT_POSITION") textPosition: String?
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     */
    @Authenticated
    @GET("v1/portfolio/delete")
    fun delete(
        @Query("NAME_DEPOT") nameDepot: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_NOTATION
     * ID_INSTRUMENT
     */
    @Authenticated
    @GET("v1/portfolio/delete_position")
    fun deletePosition(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String?,
        @Query("ID_INSTRUMENT") idInstrument: String?
    ): Single<Response<EmptyWrapperModel>>


    /**
     * infoList sends no query parameters at all. The two methods with enum defaults, portfolio and
     * transactionInfo, keep the defaulted CHART_VARIANT ahead of other parameters, so callers
     * relying on CHART_VARIANT_3 pass the rest by name. For example, portfolio(nameDepot = name)
     * sends the default variant's string form plus NAME_DEPOT, while portfolio(nameDepot = null)
     * sends CHART_VARIANT only. transactionInfo defaults every locator to null, so whichever of
     * idNotation or the identifierType/identifierValue/codeMarket group is left unset is omitted
     * from the query. transactions, closedPositionsList and articles also accept a null depot
     * name, which simply leaves NAME_DEPOT out.
     */
    @Authenticated
    @GET("v1/portfolio/info_list")
    fun infoList(): Single<Response<PortfolioTeaserListWrapperModel>>

    /**
     * To parameters:
     * CHART_VARIANT
     * NAME_DEPOT
     */
    @Authenticated
    @GET("v1/portfolio/portfolio")
    fun portfolio(
        @Query("CHART_VARIANT") chartVariant: ChartVariant = ChartVariant.CHART_VARIANT_3,
        @Query("NAME_DEPOT") nameDepot: String?
    ): Single<Response<PortfolioWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * NAME_DEPOT_NEW
     */
    @Authenticated
    @GET("v1/portfolio/rename")
    fun rename(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("NAME_DEPOT_NEW") nameDepotNew: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * SORT_ORDER
     */
    @Authenticated
    @FormUrlEncoded
    @POST("v1/portfolio/save_order")
    fun saveOrder(
        @Field("NAME_DEPOT") nameDepot: String,
        @Field("SORT_ORDER") sortOrder: String
    ): Single<Response<AbstractWebapiWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     * ID_NOTATION
     * UPPER_PRICE_ALERTING
     * LOWER_PRICE_ALERTING
     */
    @Authenticated
    @GET("v1/portfolio/set_limits")
    fun setLimits(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("ID_NOTATION") idNotation: String,
        @Query("UPPER_PRICE_ALERTING") upperLimit: String,
        @Query("LOWER_PRICE_ALERTING") lowerLimit: String
    ): Single<Response<EmptyWrapperModel>>

    /**
     * Call parameters:
     * NAME_DEPOT
     * CHART_VARIANT
     * ID_NOTATION (or) IDENTIFIER_TYPE, IDENTIFIER_VALUE und CODE_MARKET
     */
    @Authenticated
    @GET("v1/portfolio/transaction_info")
    fun transactionInfo(
        @Query("NAME_DEPOT") nameDepot: String,
        @Query("CHART_VARIANT") chartVariant: ChartVariant = ChartVariant.CHART_VARIANT_3,
        @Query("ID_NOTATION") idNotation: String? = null,
        @Query("IDENTIFIER_TYPE") identifierType: String? = null,
        @Query("IDENTIFIER_VALUE") identifierValue: String? = null,
        @Query("CODE_MARKET") codeMarket: String? = null
    ): Single<Response<PortfolioTransactionInfoWrapperModel>>

    /**
     * To parameters:
     * NAME_DEPOT
     */
    @Authenticated
    @GET("v1/portfolio/transaction_list")
    fun transactions(
        @Query("NAME_DEPOT") nameDepot: String?
    ): Single<Response<PortfolioTransactionListWrapperModel>>
}
