/*
 * Named depot whose positions can be read in full or filtered by one or more position types.
 */
package de.pelreza.model.depot;

import de.pelreza.enums.DepotPositionType;

import java.util.List;

public interface Depot {
    String getName();

    List<DepotPosition> getPositions();

    List<DepotPosition> getPositions( final DepotPositionType... filterTypes );
}
