/*
 * Declares an empty interface; classes implementing it must define nothing.
 */
package de.pelreza.consumer.search;

public interface SearchFormItemConsumer {
}
