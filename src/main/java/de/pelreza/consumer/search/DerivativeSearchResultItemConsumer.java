/*
 * Declares an empty interface that demands no methods from implementers.
 */
package de.pelreza.consumer.search;

public interface DerivativeSearchResultItemConsumer {
}
