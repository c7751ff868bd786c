/*
 * Declares an empty interface with no members for implementers to supply.
 */
package de.pelreza.consumer.search;

public interface SearchConfigurationConsumer {
}
