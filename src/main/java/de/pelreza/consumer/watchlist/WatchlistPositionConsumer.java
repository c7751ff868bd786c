/*
 * Declares a member-less interface, so implementing it adds no methods.
 */
package de.pelreza.consumer.watchlist;

public interface WatchlistPositionConsumer {
}
