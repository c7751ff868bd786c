/*
 * Declares an empty interface; it requires nothing of its implementers.
 */
package de.pelreza.consumer;

public interface PriceListConsumer {
}
