/*
 * Declares an empty interface; it declares no methods to implement.
 */
package de.pelreza.consumer.watchlist;

public interface WatchlistConsumer {
}
