/*
 * Orders watchlist positions by name from Z to A, ignoring case; a non-WatchlistPositionModel
 * operand throws ClassCastException.
 */
package de.pelreza.compose.components.watchlist.position

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

import java.util.Comparator

class NameDescendingComparator : Comparator<WebapiModel> {
    override fun compare(o1: WebapiModel, o2: WebapiModel): Int {
        // Operands are swapped to get descending order
        val name1 = (o2 as WatchlistPositionModel).name
        val name2 = (o1 as WatchlistPositionModel).name
        // For o1 "apple" and o2 "Banana", this compares "banana" to "apple" and returns a positive
        // value, so "Banana" comes first.
        return compareValues(name1.lowercase(), name2.lowercase())
    }
}
