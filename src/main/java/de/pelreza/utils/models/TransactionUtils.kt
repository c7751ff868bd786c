/*
 * Maps each portfolio transaction to its type id and localized label, drops duplicate pairs, and
 * orders by the raw id string rather than by the label.
 */
package de.pelreza.utils.models

import android.content.Context
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

fun extractTransactionTypeToLocalizedNameFromTransactionList(context: Context, transactionList: List<PortfolioTransactionModel>): List<Pair<String, String>> {
    return transactionList.map {
        // Unknown ids get the buy label but keep their own id as the key.
        val transactionType = WatchlistTransactionType.byValue(it.idTypeTransaction)
        Pair(
            it.idTypeTransaction,
            context.getString(transactionType.labelResourceId)
        )
    }.toSet().sortedWith(compareBy { it.first })
}
