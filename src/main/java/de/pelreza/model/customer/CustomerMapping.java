/*
 * Links a model to its Customer and to that customer's presentation data.
 */
package de.pelreza.model.customer;

public interface CustomerMapping {
    Customer getCustomer();

    CustomerPresentation getCustomerPresentation();
}
