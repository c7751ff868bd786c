/*
 * Orders portfolio transactions Z to A by instrument name, lowercasing both with Locale.ROOT and
 * comparing the second name against the first, so "Banana" comes before "apple".
 */
package de.pelreza.compose.components.watchlist.transaction

import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel

import java.util.Locale

import kotlin.comparisons.compareValues

class NameDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val nameA = (a as PortfolioTransactionModel).nameInstrument.lowercase(Locale.ROOT)
        val nameB = (b as PortfolioTransactionModel).nameInstrument.lowercase(Locale.ROOT)
        return compareValues(nameB, nameA)
    }
}
