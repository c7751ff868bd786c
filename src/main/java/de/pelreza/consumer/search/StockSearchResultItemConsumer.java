/*
 * Declares an empty interface with no methods for types to provide.
 */
package de.pelreza.consumer.search;

public interface StockSearchResultItemConsumer {
}
