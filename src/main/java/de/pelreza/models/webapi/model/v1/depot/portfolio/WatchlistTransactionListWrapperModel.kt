/*
 * Holds the list of portfolio transactions read from the WATCHLIST_TRANSACTION_LIST key, empty
 * when absent.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

public class WatchlistTransactionListWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("WATCHLIST_TRANSACTION_LIST")
    var transactionList: List<PortfolioTransactionModel> = emptyList()
}
