/*
 * Depot position that carries a text string.
 */
package de.pelreza.model.depot;

public interface Comment extends DepotPosition {
    String getText();
}
