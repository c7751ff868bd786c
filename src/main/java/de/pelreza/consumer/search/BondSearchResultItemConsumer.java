/*
 * Declares an interface with no methods, so it imposes no contract.
 */
package de.pelreza.consumer.search;

public interface BondSearchResultItemConsumer {
}
