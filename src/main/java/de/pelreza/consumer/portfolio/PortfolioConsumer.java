/*
 * Declares an empty interface with no methods or constants to implement.
 */
package de.pelreza.consumer.portfolio;

public interface PortfolioConsumer {
}
