/*
 * Watchlist summary that reuses DepotInfo without additions.
 */
package de.pelreza.model.watchlist;

import de.pelreza.model.depot.DepotInfo;

public interface WatchlistInfo extends DepotInfo {

}
