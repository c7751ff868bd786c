/*
 * Read-only view of an identifier as a type string paired with a value string.
 */
package de.pelreza.sqlite.model;

public interface ILocalIdentifier {
    String getType();

    String getValue();
}
