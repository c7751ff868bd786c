/*
 * Declares a method-less interface that adds no contract to implementers.
 */
package de.pelreza.consumer.search;

public interface SearchTypeConsumer {
}
