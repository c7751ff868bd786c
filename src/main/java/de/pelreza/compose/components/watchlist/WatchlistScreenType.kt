/*
 * Describes which watchlist the screen opens, and every variant is keyed by a depot id. It is
 * Serializable, so instances can go through Java serialization.
 */
package de.pelreza.compose.components.watchlist

import java.io.Serializable

internal sealed class WatchlistScreenType(open val depotId: String) : Serializable {
    data class Mine(override val depotId: String) : WatchlistScreenType(depotId)

    /**
     * Adds the expert profile id alongside the depot id.
     */
    data class ToCloneByExpert(override val depotId: String, val expertProfileId: String) :
        WatchlistScreenType(depotId)

    /**
     * Carries both the depot id and the id of the cloned depot.
     */
    data class ClonedByExpert(override val depotId: String, val clonedDepotId: String) :
        WatchlistScreenType(depotId)
}
