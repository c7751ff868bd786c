/*
 * Passed into each recommendation card's header bind for alerting toggle events.
 */
package de.pelreza.view.cards.recommendations;

import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;

public interface RecommendationCardListener {

    void onRecommendationAlertingToggle(RecommendationModel recommendation);

}
