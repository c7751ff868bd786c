/*
 * Fixed set of eight action values a recommendation can take.
 */
package de.pelreza.models.webapi.model.v1.premium;

public enum RecommendationAction {
    BUY,
    BUY_SPEC,
    HOLD,
    SELL,
    STOPED,
    STOP_BUY,
    STOP_LOSS,
    CLOSED,
}
