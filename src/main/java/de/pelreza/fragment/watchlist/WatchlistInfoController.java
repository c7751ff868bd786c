/*
 * Callback contract between the watchlist overview screens and their host, covering a refresh
 * request and delivery of the loaded list.
 */
package de.pelreza.fragment.watchlist;

import de.pelreza.model.watchlist.WatchlistInfoList;

public interface WatchlistInfoController {

    void onWatchlistInfoListRequested();

    void onWatchlistInfoListLoaded(WatchlistInfoList watchlistInfoList);
}
