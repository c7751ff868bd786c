/*
 * Supplies a numeric value used for value-based comparison.
 */
package de.pelreza.utils.comparables;

public interface ValComparable {
    Double getCompVal();
}
