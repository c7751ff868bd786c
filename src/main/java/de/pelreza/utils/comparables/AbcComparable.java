/*
 * Supplies a string value used for alphabetical comparison.
 */
package de.pelreza.utils.comparables;

public interface AbcComparable {
    String getCompAbc();
}
