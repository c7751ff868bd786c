/*
 * Common contract for depot entries: a position id, the owning depot's identifier, and the
 * position and depot types.
 */
package de.pelreza.model.depot;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.enums.DepotType;
import de.pelreza.model.Identifier;

public interface DepotPosition {
    Integer getIdPosition();
    Identifier getDepot();

    DepotPositionType getPositionType();
    DepotType getDepotType();
}
