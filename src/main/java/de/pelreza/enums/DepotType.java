package de.pelreza.enums;

import de.pelreza.resources.Constants;

/**
 * Only two depot kinds; position kinds live in DepotPositionType.
 */
public enum DepotType implements Constants {
    /**
     * PORTFOLIO Depot
     */
    PORTFOLIO,
    /**
     * WATCHLIST Depot
     */
    WATCHLIST;
}
