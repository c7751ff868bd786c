/*
 * Presentation data for a customer, consisting of a single label string.
 */
package de.pelreza.model.customer;

public interface CustomerPresentation {
    String getLable();
}
