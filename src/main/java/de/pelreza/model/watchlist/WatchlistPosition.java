/*
 * Watchlist entry that is both an instrument position and a quote.
 */
package de.pelreza.model.watchlist;

import de.pelreza.model.Quote;
import de.pelreza.model.depot.InstrumentPosition;

public interface WatchlistPosition extends InstrumentPosition, Quote {

}
