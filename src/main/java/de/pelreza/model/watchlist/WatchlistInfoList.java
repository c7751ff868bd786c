/*
 * Model that wraps the list of watchlist summaries.
 */
package de.pelreza.model.watchlist;

import de.pelreza.model.Model;

import java.util.List;

public interface WatchlistInfoList extends Model {
	List<WatchlistInfo> getWatchlistInfoList();
}
