package de.pelreza.enums;

/**
 * Enumeration representing the possible types a card can be, depending on its usage within a {@link MultiCard}.
 */
public enum MultiCardType {
    /**
     * A card has exactly one of these types; WITH_TITLE is not combined with a position.
     */
    TOP, MIDDLE, BOTTOM, SINGLE, WITH_TITLE
}
