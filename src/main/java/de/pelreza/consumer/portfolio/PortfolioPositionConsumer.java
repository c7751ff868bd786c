/*
 * Declares a member-less interface; implementers gain no methods from it.
 */
package de.pelreza.consumer.portfolio;

public interface PortfolioPositionConsumer {
}
