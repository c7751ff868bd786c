/*
 * Declares an interface without methods; implementing it requires no code.
 */
package de.pelreza.consumer.search;

public interface SearchConfigurationListConsumer {
}
