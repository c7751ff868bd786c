/*
 * Splits filter options into grouping choices and sorting choices.
 */
package de.pelreza.model.recommendations;

public enum RecommendationsFilterOptionType {
    GROUP, SORT
}
