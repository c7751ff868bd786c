package de.pelreza.enums;

/*
    this is to use in depot request objects
    like W to define within Watchlist order and P to define within Portfolio order
 */
public enum DepotSortOrderType {
    W,
    P,
    S,
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal() and compareTo results.
     */
    C;
}
