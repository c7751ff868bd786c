/*
 * Depot position subtype with no members; its type alone marks a separator.
 */
package de.pelreza.model.depot;

public interface Separator extends DepotPosition {
}
