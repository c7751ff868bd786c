/*
 * Orders watchlist positions by name from A to Z, ignoring case; a non-WatchlistPositionModel
 * operand throws ClassCastException.
 */
package de.pelreza.compose.components.watchlist.position

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel

import java.util.Comparator

class NameAscendingComparator : Comparator<WebapiModel> {
    override fun compare(o1: WebapiModel, o2: WebapiModel): Int {
        val name1 = (o1 as WatchlistPositionModel).name
        val name2 = (o2 as WatchlistPositionModel).name
        // Lowercasing puts "apple" before "Banana"; raw comparison would not.
        return compareValues(name1.lowercase(), name2.lowercase())
    }
}
