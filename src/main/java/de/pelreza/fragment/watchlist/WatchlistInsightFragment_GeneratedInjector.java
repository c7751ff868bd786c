/*
 * Declares one method that receives a WatchlistInsightFragment to inject into.
 */
package de.pelreza.fragment.watchlist;

public interface WatchlistInsightFragment_GeneratedInjector {
  void injectWatchlistInsightFragment(WatchlistInsightFragment watchlistInsightFragment);
}
