/*
 * Orders watchlist positions by performancePctValue, highest first; a non-WatchlistPositionModel
 * operand throws ClassCastException.
 */
package de.pelreza.compose.components.watchlist.position

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

import java.util.Comparator

class PerformanceDescendingComparator : Comparator<WebapiModel> {
    override fun compare(o1: WebapiModel, o2: WebapiModel): Int {
        // Operands are swapped to get descending order
        val change1 = (o2 as WatchlistPositionModel).performancePctValue
        val change2 = (o1 as WatchlistPositionModel).performancePctValue
        // For o1 at 5.0 and o2 at -2.0, this computes compareValues(-2.0, 5.0), which is negative,
        // so the 5.0 position sorts first.
        return compareValues(change1, change2)
    }
}
