/*
 * Declares an empty interface; implementing classes need to provide nothing.
 */
package de.pelreza.consumer.portfolio;

public interface PortfolioTransactionConsumer {
}
