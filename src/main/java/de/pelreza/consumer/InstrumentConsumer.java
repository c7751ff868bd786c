/*
 * Declares an empty interface with no methods for classes to implement.
 */
package de.pelreza.consumer;

public interface InstrumentConsumer {
}
