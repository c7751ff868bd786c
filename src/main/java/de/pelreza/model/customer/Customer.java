/*
 * Minimal customer contract exposing a code and a name.
 */
package de.pelreza.model.customer;

public interface Customer {
    String getCode();
    String getName();
}
