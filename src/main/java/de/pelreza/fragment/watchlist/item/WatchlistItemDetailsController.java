/*
 * Callback that the host activity implements; it receives the watchlist, the position and its
 * article teasers once WatchlistItemDetailsLoaderFragment holds all of them.
 */
package de.pelreza.fragment.watchlist.item;

import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.model.watchlist.WatchlistPosition;

import java.util.ArrayList;

public interface WatchlistItemDetailsController {
    public void onWatchlistItemDetailsLoaded(Watchlist watchlist, WatchlistPosition position, ArrayList<ArticleTeaser> teasers);
}
