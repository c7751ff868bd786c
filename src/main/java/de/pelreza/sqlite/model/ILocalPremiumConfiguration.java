/*
 * Read-only view exposing a premium product's id and name as strings.
 */
package de.pelreza.sqlite.model;

public interface ILocalPremiumConfiguration {
    String getProductId();

    String getProductName();
}
