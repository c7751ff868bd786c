/*
 * Declares a method-less interface; implementing it changes no class behaviour.
 */
package de.pelreza.consumer.search;

public interface FundSearchResultItemConsumer {
}
