/*
 * Lists the recommendation screen kinds; CLOSED_POSITIONS is the only one here that gets sell-date
 * default sorting.
 */
package de.pelreza.model.recommendations;

public enum RecommendationsScreenType {
    OPEN_POSITIONS, CLOSED_POSITIONS, BEGINNER_POSITIONS
}
