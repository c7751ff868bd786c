/*
 * Maps the PORTFOLIO_TRANSACTION_LIST key to a list of transactions, which defaults to an empty
 * list.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class PortfolioTransactionListWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("PORTFOLIO_TRANSACTION_LIST")
    var transactionList: List<PortfolioTransactionModel> = emptyList()
}
