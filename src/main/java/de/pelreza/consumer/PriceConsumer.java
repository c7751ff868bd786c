/*
 * Declares a method-less interface; implementers take on no obligations through it.
 */
package de.pelreza.consumer;

public interface PriceConsumer {
}
