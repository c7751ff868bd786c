/*
 * Declares the method through which a Hilt component injects an ExpertWatchlistActivity.
 */
package de.pelreza.activity.experts;

public interface ExpertWatchlistActivity_GeneratedInjector {
  void injectExpertWatchlistActivity(ExpertWatchlistActivity expertWatchlistActivity);
}
