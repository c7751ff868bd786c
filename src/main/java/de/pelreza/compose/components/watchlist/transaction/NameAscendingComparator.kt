/*
 * Orders portfolio transactions A to Z by instrument name, lowercased with Locale.ROOT so case is
 * ignored, e.g. "apple" before "Banana"; elements must be PortfolioTransactionModel.
 */
package de.pelreza.compose.components.watchlist.transaction

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

import java.util.Locale

import kotlin.comparisons.compareValues

class NameAscendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val nameA = (a as PortfolioTransactionModel).nameInstrument.lowercase(Locale.ROOT)
        val nameB = (b as PortfolioTransactionModel).nameInstrument.lowercase(Locale.ROOT)
        return compareValues(nameA, nameB)
    }
}
