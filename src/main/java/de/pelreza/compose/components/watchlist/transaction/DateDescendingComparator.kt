/*
 * Orders portfolio transactions newest first by passing b's datetimeTransactionValue before a's to
 * compareValues; every element must be a PortfolioTransactionModel.
 */
package de.pelreza.compose.components.watchlist.transaction

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

import kotlin.comparisons.compareValues

class DateDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as PortfolioTransactionModel).datetimeTransactionValue, (a as PortfolioTransactionModel).datetimeTransactionValue)
    }
}
